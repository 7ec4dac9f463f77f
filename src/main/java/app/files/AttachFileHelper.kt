package app.files

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import fileutil.UriFileUtils
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import java.io.File
import kotlin.jvm.internal.Ref

/** Saves downloaded attachments in the app's downloads folder and opens them. */
object AttachFileHelper {
    /** The name a file is saved under: its last path segment. */
    fun getFileName(name: String): String = name.substringAfterLast('/')

    fun getSavePath(activity: Activity): File = File(activity.filesDir, "downloads").apply { mkdirs() }

    /** Writes body to the downloads folder under name; null when it can't be written. */
    suspend fun downloadFile(scope: CoroutineScope, body: ResponseBody, activity: Activity, name: String, size: String): File? {
        val file = Ref.ObjectRef<File>()
        createFileFromResponse(scope, name, activity, file, size, body)
        return file.element?.takeIf { it.exists() }
    }

    fun openFile(activity: Activity, context: Context, mime: String, fileName: String) {
        UriFileUtils.openFile(activity as FragmentActivity, File(getSavePath(activity), getFileName(fileName)))
    }
}
