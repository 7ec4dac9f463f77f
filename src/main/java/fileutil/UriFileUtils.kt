/*
 * Resolves MIME types, names and storage paths for Android URIs and opens a local file in another
 * app. getMimeType is the shared step: content URIs ask the ContentResolver, file URIs map the URL
 * extension through MimeTypeMap, and any other scheme gives null. getFileNameWithExtension joins
 * the last path segment with the extension of that type. openFile turns the file into a
 * FileProvider content URI, grants read access and starts ACTION_VIEW, showing a toast when the
 * type is unknown. The object holds no state, and each method is JvmStatic so Java code can call
 * it without the instance.
 */
package fileutil

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import pe.cubicol.android.colegiomarianosantos.R
import java.io.File
import java.util.Locale

object UriFileUtils {

    @JvmStatic
    fun getFileNameWithExtension(context: Context, uri: Uri): String? {
        // A null path gives an empty name, which forces a null result; for example "/docs/report"
        // with type "application/pdf" becomes "report.pdf".
        val filenameWithoutExtension = uri.path?.let { File(it).name } ?: ""
        val mimeType = getMimeType(context, uri)
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(mimeType) ?: ""

        // Both parts must be non-empty, so an unknown type or an unmapped extension yields null
        // rather than a bare name.
        return if (filenameWithoutExtension.isNotEmpty() && extension.isNotEmpty()) {
            "$filenameWithoutExtension.$extension"
        } else {
            null
        }
    }

    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String? {
        var mimeType: String? = null
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr = context.contentResolver
            mimeType = cr.getType(uri)
        } else if (ContentResolver.SCHEME_FILE == uri.scheme) {
            // The extension is lowercased with Locale.US so that "PHOTO.JPG" still maps through
            // "jpg" to "image/jpeg".
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                .lowercase(Locale.US)
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        }
        // Other schemes, and extensions MimeTypeMap does not know, return null.
        return mimeType
    }

    @JvmStatic
    @SuppressLint("Recycle")
    fun getFilePathFromUri(context: FragmentActivity, uri: Uri): String {
        var filePath = ""
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor =
            context.contentResolver.query(uri, projection, null, null, null)

        // getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is absent from
        // the cursor.
        val columnIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

        // The result is an empty string when the query yields no cursor or no row, or the stored
        // value is null.
        if (cursor != null && columnIndex != null && cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex) ?: ""
        }
        cursor?.close()


        return filePath
    }

    // open file in app
    @JvmStatic
    fun openFile(context: FragmentActivity, file: File) {

        val packageManager = context.packageManager
        // A file URI is used first so getMimeType takes the extension branch.
        var uri = Uri.fromFile(file)
        val mimeType = getMimeType(context, uri)
        val typesImage =
            setOf("image/jpeg", "image/jpg", "image/png")
        if (!mimeType.isNullOrEmpty()) {
            val mainIntent = Intent(Intent.ACTION_VIEW)
            mainIntent.type = mimeType
            // Launcher activities are listed only to test whether any exist; from TIRAMISU on, the
            // flags-object overload of queryIntentActivities is used.
            val list =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    packageManager.queryIntentActivities(
                        Intent(Intent.ACTION_MAIN, null)
                            .addCategory(Intent.CATEGORY_LAUNCHER),
                        PackageManager.ResolveInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                    )
                else
                    packageManager.queryIntentActivities(
                        Intent(Intent.ACTION_MAIN, null)
                            .addCategory(Intent.CATEGORY_LAUNCHER),
                        PackageManager.GET_META_DATA
                    )
            if (list.isNotEmpty()) {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_VIEW

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        // If FileProvider throws, for example for a file outside its configured
                        // paths, the file URI built above is kept.
                        uri = FileProvider.getUriForFile(
                            context,
                            "pe.cubicol.android.colegiomarianosantos.fileprovider",
                            file
                        )
                    } catch (e: Exception) {
                    }
                    sendIntent.setDataAndType(uri, mimeType)
                    // NO_HISTORY keeps the viewer activity off the back stack once the user leaves
                    // it.
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                } else {
                    // Below N this call has no catch, so a FileProvider exception reaches the
                    // caller.
                    val contentUri = FileProvider.getUriForFile(
                        context,
                        "pe.cubicol.android.colegiomarianosantos.fileprovider",
                        file
                    )
                    sendIntent.setDataAndType(contentUri, mimeType)
                }
                // The read grant lets the receiving activity open the content URI. Launcher apps
                // say nothing of viewers, so a type that no app views gets the toast.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    context.startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, context.getString(R.string.strNoVisorFile), Toast.LENGTH_SHORT).show()
                }
            } else {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_VIEW
                if (typesImage.contains(mimeType) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        val contentUri = FileProvider.getUriForFile(
                            context,
                            "pe.cubicol.android.colegiomarianosantos.fileprovider",
                            file
                        )
                        sendIntent.setAction(Intent.ACTION_VIEW)
                        sendIntent.setDataAndType(contentUri, "image/*")
                        // setFlags replaces any earlier flags, granting both read and write access
                        // on the content URI.
                        sendIntent.setFlags(
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        context.startActivity(sendIntent)
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            // A null or empty MIME type, such as for an unknown extension, shows the no-viewer
            // toast.
            Toast.makeText(
                context,
                context.getString(R.string.strNoVisorFile),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
