package app.files

import android.app.Activity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Sets outputFile before copying starts; a write that fails once the file is open removes it.
 * Suspends until the copy finishes.
 */
suspend fun createFileFromResponse(scope: CoroutineScope, fileName: String, activity: Activity, outputFile: Ref.ObjectRef<File>, contentLength: String, responseBody: ResponseBody){
    // Runs on IO as a child of scope, not of the caller's coroutine.
    val createFileJob = scope.launch(Dispatchers.IO) {
        val fName = AttachFileHelper.getFileName(fileName)
        val path = AttachFileHelper.getSavePath(activity)  // directory to save the file in
        outputFile.element = File(path, fName) // Create path

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val bytes = ByteArray(readBufferSize(contentLength))
            inputStream = responseBody.byteStream()
            outputStream = FileOutputStream(outputFile.element)
            var read = 0
            while (inputStream.read(bytes).also {
                    read = it
                } != -1) {
                outputStream.write(bytes, 0, read)
            }
            outputStream.flush()

        } catch (e: IOException) {
            // what a failed write wrote is removed; the streams are closed below
            if (outputStream != null) outputFile.element.delete()
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }
    createFileJob.join()
}

/**
 * Uses contentLength as the buffer size when it is 1 to 4096, e.g. "512" gives 512. "0", "-1",
 * "10000" and "abc" give 4096.
 */
private fun readBufferSize(contentLength: String): Int {
    val length = contentLength.toIntOrNull() ?: return 4096
    return if (length in 1..4096) length else 4096
}
