/*
 * Deletes every listed path that exists, using a job launched in the given scope, and suspends
 * until that job ends; paths that do not exist are skipped.
 */
package app.files

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun deleteListFilesAfterUpload(scope: CoroutineScope, files: List<String>){
    withContext(Dispatchers.IO){
        try {
            // The job takes the scope's dispatcher, not the IO one.
            val deleteJob = scope.launch {
                for (file in files) {
                    val fdelete = File(file)
                    if (fdelete.exists()) {
                        fdelete.delete()
                    }
                }
            }
            deleteJob.join()
        } catch (e: Exception) {
            println("UTIL CLASS DELETE FILE --> ERROR : $e")
        }
    }
}
