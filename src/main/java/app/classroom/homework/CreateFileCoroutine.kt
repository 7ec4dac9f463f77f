package app.classroom.homework

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment

/**
 * Saves the response body under filesDir using the selected attachment's name, then opens it on
 * the main thread; a failed copy removes what it wrote and opens nothing.
 */
suspend fun createFileCoroutine(fragment: ReviewHomeworkFragment, response: ResponseBody) {
    var outputStream: FileOutputStream? = null
    var inputStream: InputStream? = null
    var copied = false
    try {
        fragment.myViewModel.showLoadingBG(true)
        val root = File(fragment.requireActivity().filesDir.absolutePath)
        if (!root.exists()) {
            root.mkdir()
            Log.d("MYTAG", "Created a new directory for PDF")
        }
        val fileName = fragment.myAttachSelect.name ?: ""
        // Removes ( ) $ % @ # ; and turns ':' into '-'; "Tarea (1): v2.pdf" becomes "Tarea 1-
        // v2.pdf".
        val formatFileName = fileName.replace("(", "", false)
            .replace(")", "", false)
            .replace("$", "", false)
            .replace("%", "", false)
            .replace("@", "", false)
            .replace("#", "", false)
            .replace(";", "", false)
            .replace(":", "-", false)

        val targetFile = File(root.absolutePath, formatFileName)
        val rootPath = root.canonicalPath + File.separator
        // Rejects names like "../x" that resolve outside filesDir; the trailing separator also
        // rejects an empty name and sibling folders sharing the prefix.
        if (!targetFile.canonicalPath.startsWith(rootPath)) {
            throw IOException("Attachment name resolves outside the files directory")
        }
        fragment.myFile = targetFile
        // The buffer is the file's size up to 4096 bytes; an unknown size gives 4096.
        val fileSize = fragment.myAttachSelect.bytes?.toIntOrNull()?.coerceIn(1, 4096) ?: 4096
        val fileReader = ByteArray(fileSize)
        inputStream = response.byteStream()
        outputStream = FileOutputStream(fragment.myFile)

        while (true) {
            val read = inputStream.read(fileReader)
            if (read == -1) {
                break
            }
            outputStream.write(fileReader, 0, read)
        }
        outputStream.flush()
        copied = true
    } catch (e: IOException) {
        // what a failed copy wrote is removed; the streams are closed below
        if (outputStream != null) fragment.myFile.delete()
    } finally {
        // The loading overlay is hidden whatever happened; only a completed copy is opened.
        inputStream?.close()
        fragment.myViewModel.showLoadingBG(false)
        if (copied) {
            // The file is opened on Dispatchers.Main, and any exception from opening it is
            // swallowed.
            withContext(Dispatchers.Main) {
                try {
                    fragment.openCreatedFile()
                } catch (e: Exception) {
                    // opening the saved file is best effort
                }
            }
        }
        outputStream?.close()
    }
}
