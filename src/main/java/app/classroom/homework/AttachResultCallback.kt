/*
 * Handles two kinds of activity results for MakeHomeworkFragment, and kt picks which. With kt 0
 * the result is a permission grant. A granted permission resumes the attach action stored earlier
 * in f.attachType, which the click listeners set before they ask. With any other kt the result is
 * a picked Uri, which is copied to a local file and recorded as an AttachRequestView in both
 * f.attachments and the view model. SendHomeworkClickListener later reads f.attachments to build
 * its request.
 */
package app.classroom.homework

import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.files.FileCopyUtil
import fileutil.UriFileUtils
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.MakeHomeworkFragment
import pe.com.priririo.cubicol.model.AttachRequestView

internal class AttachResultCallback(private val f: MakeHomeworkFragment, val kt: Int) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kt) {
            0 -> {
                // The cast needs a non-null Boolean, and any other result throws. A granted result
                // with an attachType outside 1 to 5 does nothing.
                if (result as Boolean) {
                    //si se acepto los permisos, se envia a la camara o galeria

                    when (f.attachType) {
                        1 -> {
                            f.attachType = 1
                            val intent = MakeHomeworkFragment.createPickIntent(f.attachType)
                            f.pickerLauncher.launch(intent)
                        }
                        2 -> f.attachFile()
                        3 -> f.attachDocument()
                        4 -> {
                            val readFile =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    android.Manifest.permission.READ_MEDIA_AUDIO
                                } else {
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                                }
                            f.attachAudio(readFile)
                        }
                        5 -> {
                            // The Uri is stored on the fragment before launch so that
                            // GalleryResultCallback can read f.imageUri when the capture returns.
                            f.imageUri = f.createImageUri()
                            f.takePictureLauncher.launch(f.imageUri)
                        }
                    }
                } else {
                    f.showToast("Los permisos son necesarios para adjuntar archivos")
                }
            }
            else -> {
                val uri = result as Uri?
                if (uri != null) {
                    f.viewDataBinding.attachOptionsLayout.setVisibility(View.GONE)

                    // A file that can't be copied is not attached.
                    val filePath = FileCopyUtil.copyUriToFile(f.requireContext(), uri, "") ?: return
                    val name = UriFileUtils.getFileNameWithExtension(
                        f.requireContext(),
                        uri)
                    val type = UriFileUtils.getMimeType(f.requireContext(), uri)

                    // A missing file name becomes an empty string, and a missing MIME type
                    // defaults to image/jpeg.
                    val attachRequestView = AttachRequestView(
                        null, null, filePath, name ?: "", type ?: "image/jpeg", null, null, null, null, null)

                    f.attachments.add(attachRequestView)
                    f.myViewModel.addAttachment(attachRequestView)
                } else {
                    f.showToast("Selecciona una imagen")
                }
            }
        }
    }
}
