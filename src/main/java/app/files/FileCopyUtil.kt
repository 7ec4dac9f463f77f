/*
 * Copies the content behind a Uri into the app's files directory, naming the copy after the
 * provider's display name. The name and size come from a resolver query whose cursor is closed
 * before any stream opens. The bytes are then streamed across in 1024-byte chunks.
 */
package app.files

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder

object FileCopyUtil {

    /**
     * Copies the content at uri into filesDir, under folder when it is non-empty, and returns the
     * target path, or null when the uri has no row or the copy fails.
     */
    fun copyUriToFile(context: Context, uri: Uri, folder: String) : String? {
        val folderPath = folder
        val file: File
        val inputPFD = context.contentResolver.query(
            uri,
            arrayOf(
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.SIZE
            ),
            null,
            null,
            null
        )

        // If the resolver returns no cursor, !! throws here, outside the try, so the exception
        // reaches the caller instead of a null result.
        val nameIndex = inputPFD!!.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)
        val sizeIndex = inputPFD.getColumnIndex(MediaStore.Images.ImageColumns.SIZE)
        if (!inputPFD.moveToFirst()) {
            inputPFD.close()
            return null
        }
        val name = inputPFD.getString(nameIndex)
        val size = inputPFD.getLong(sizeIndex).toString()
        inputPFD.close()

        // The name is URL-encoded, so "a b.jpg" is saved as "a+b.jpg"; mkdir creates only the last
        // folder level, so a nested folder needs its parent to exist already.
        file = if (folderPath != "") {
            val temp_file = File(context.filesDir.toString() + "/$folderPath")

            if (!temp_file.exists()) {
                temp_file.mkdir()
            }
            File(context.filesDir.toString() + "/$folderPath/" + URLEncoder.encode(name, "utf-8"))
        } else {
            File(context.filesDir.toString() + "/" + URLEncoder.encode(name, "utf-8"))
        }

        try {
            val inputStream = context.contentResolver.openInputStream(uri)

            val outputStream = FileOutputStream(file)

            var read = 0
            val maxBufferSize = 1024

            val buffers = ByteArray(maxBufferSize)

            while (inputStream!!.read(buffers).also { read = it } != -1) {

                outputStream.write(buffers, 0, read)
            }

            inputStream.close()
            outputStream.close()

        } catch (e: Exception) {
            // Any failure while opening or copying is logged and returns null.
            Log.e("Exception", e.toString())
            return null
        }

        return file.path
    }

}
