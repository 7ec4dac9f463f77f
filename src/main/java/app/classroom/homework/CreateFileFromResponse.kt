/*
 * Copies a downloaded response into a file in the activity's files directory, named after the
 * fragment's selected attachment, and then opens it. run is a suspend function that shows the view
 * model's loading overlay and stores the target in fragment.myFile. It then streams the response
 * into that file in chunks and hides the overlay whatever the outcome. Only a complete copy leads
 * to showFile on the main dispatcher.
 */
package app.classroom.homework

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.DownloadResponse
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment

class CreateFileFromResponse(
    private val fragment: ReviewTeacherAnswerFragment,
    private val response: DownloadResponse
) {
    suspend fun run() {
        fragment.myViewModel.showLoadingBG(true)
        val filePath: String = fragment.requireActivity().filesDir.absolutePath
        val pdfFile = File(filePath)

        if (!pdfFile.exists()) {
            pdfFile.mkdir() // Create directory if not exists
            Log.d("MYTAG", "Created a new directory for PDF")
        }

        // The attachment name loses parentheses, $, %, @, # and ; and has : turned into -.
        // Wrapping it in File(...).name then keeps only its last path segment, so "a/b:c (1).pdf"
        // becomes "b-c 1.pdf". A null name throws here, before any stream is opened.
        fragment.myFile = File(
            pdfFile.absolutePath,
            File(
                fragment.myAttachSelect.name!!.replace("(", "").replace(")", "")
                    .replace("$", "")
                    .replace("%", "").replace("@", "").replace("#", "").replace(";", "")
                    .replace(":", "-")
            ).name
        )

        // Initialize variables before try block
        var output: FileOutputStream? = null
        var inputState: InputStream? = null
        var copied = false

        try {
            // The attachment's bytes string only sizes the chunk buffer, clamped to 1..4096: "100"
            // gives 100, while "900000" or a non-number gives 4096. The whole stream is copied
            // either way.
            val pdfBytes = ByteArray(fragment.myAttachSelect.bytes?.toIntOrNull()?.coerceIn(1, 4096) ?: 4096)
            response.connect()
            inputState = response.inputStream()
            output = FileOutputStream(fragment.myFile)

            var read: Int
            // read may fill less than the buffer, so only the first read bytes are written, and -1
            // ends the loop.
            while (inputState.read(pdfBytes).also { read = it } != -1) {
                output.write(pdfBytes, 0, read)
            }

            output.flush()
            // copied becomes true only after every chunk is written and flushed, so any exception
            // leaves the file unopened.
            copied = true
        } catch (e: IOException) {
            // what a failed copy wrote is removed
            if (output != null) fragment.myFile.delete()
        } finally {
            // Safely close streams if they were opened; the loading overlay is hidden whatever
            // happened, and the file is only shown once the copy completed
            inputState?.close()
            fragment.myViewModel.showLoadingBG(false)
            if (copied) {
                withContext(Dispatchers.Main) {
                    showFile()
                }
            }
            output?.close()
        }
    }

    private fun showFile() {
        try {
            ReviewTeacherAnswerFragment.openFile(fragment)
        } catch (e: Exception) {
        }
    }
}
