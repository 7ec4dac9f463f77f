/*
 * Turns gallery-pick and camera-capture results into attachments on MakeHomeworkFragment, and kt
 * picks which. With kt 0 the result is an ActivityResult, and its data Uri is copied to a local
 * file. With any other kt the result is the Boolean from a capture into f.imageUri, which must be
 * set before the launch. Either way the new AttachRequestView goes into both f.attachments and the
 * view model.
 */
package app.classroom.homework

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.files.FileCopyUtil
import fileutil.UriFileUtils
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.MakeHomeworkFragment
import pe.com.priririo.cubicol.model.AttachRequestView

class GalleryResultCallback(private val f: MakeHomeworkFragment, val kt: Int) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kt) {
            0 -> {
                //callback para retornar desde la galeria

                val r = result as ActivityResult
                // A cancelled pick, a result with no data Uri, or a file that can't be copied is
                // ignored without any message.
                if (r.resultCode == Activity.RESULT_OK) {
                    val uri = r.data?.data
                    if (uri != null) {
                        val filePath = FileCopyUtil.copyUriToFile(f.requireContext(), uri, "") ?: return
                        val name = UriFileUtils.getFileNameWithExtension(
                            f.requireContext(),
                            uri)
                        val type = UriFileUtils.getMimeType(f.requireContext(), uri)
                        // Here an unknown MIME type stays an empty string, unlike the Uri path in
                        // AttachResultCallback, and the options layout is not hidden.
                        val attachRequestView = AttachRequestView(
                            null, null, filePath, name ?: "", type ?: "", null, null, null, null, null)
                        f.attachments.add(attachRequestView)
                        f.myViewModel.addAttachment(attachRequestView)
                    }
                }
            }
            else -> {
                //capturar imagen
                if (result as Boolean) {
                    f.imageUri?.let {
                        f.viewDataBinding.attachOptionsLayout.visibility = View.GONE

                        val type = UriFileUtils.getMimeType(f.requireContext(), it)
                        // The captured image is not copied. The attachment uses f.imagePath and
                        // f.imageName as they stand, and only the MIME type comes from the Uri,
                        // with image/jpeg as the default.
                        val attachRequestView = AttachRequestView(
                            path = f.imagePath, name = f.imageName, type = type ?: "image/jpeg")
                        f.attachments.add(attachRequestView)
                        f.myViewModel.addAttachment(attachRequestView)
                    }
                }
            }
        }
    }
}
