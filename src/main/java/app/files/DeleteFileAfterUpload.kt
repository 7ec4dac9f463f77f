/*
 * Deletes the file at the given path on the IO dispatcher if it exists, printing any exception
 * rather than rethrowing it.
 */
package app.files

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteFileAfterUpload(filePath: String){
    withContext(Dispatchers.IO) {
        try {
            val fdelete = File(filePath)
            if (fdelete.exists()) {
                fdelete.delete()
            }
        } catch (e: Exception) {
            println("UTIL CLASS DELETE FILE --> ERROR : $e")
        }
    }
}
