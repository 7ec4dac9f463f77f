package app.files

import android.app.Activity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody

/**
 * Blocking variant that does the whole copy on the calling thread.
 */
fun createFileFromResponseBlocking(fileName: String, activity: Activity, outputFile: Ref.ObjectRef<File>, contentLength: String, responseBody: ResponseBody){
    val fName = AttachFileHelper.getFileName(fileName)
    val path = AttachFileHelper.getSavePath(activity)           // directory to save the file in
    // Set before the copy; a write that fails once the file is open removes it.
    outputFile.element = File(path, fName) // Create path

    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null
    try {
        // "-1" means the length is unknown, so a fixed buffer is used
        val bytes: ByteArray = if(contentLength.equals("-1", ignoreCase = true)){
            ByteArray(4096)
        } else {
            ByteArray(readBufferSize(contentLength))
        }
        responseBody.contentLength()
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

/**
 * "100" gives a 100-byte buffer. Anything non-numeric, non-positive or above 4096 gives 4096.
 */
private fun readBufferSize(contentLength: String): Int {
    val length = contentLength.toIntOrNull() ?: return 4096
    return if (length in 1..4096) length else 4096
}
