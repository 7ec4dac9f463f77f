package app.courier2

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import app.files.FileCopyUtil
import java.io.File

/**
 * Copies the picked Uri to a file and uploads it as multipart field "adjunto", keeping the copied
 * file's name and path; a file that can't be copied is not uploaded.
 */
suspend fun replyAttachmentCoroutine(fragment: ComposeReplyFragment, uri: Uri, label: String?) {

    val filesToCopy = File(FileCopyUtil.copyUriToFile(fragment.requireContext(), uri, "filesToCopy") ?: return)

    System.out.println("#### NEP $filesToCopy")
    System.out.println("#### NEP ${filesToCopy.absolutePath}")
    System.out.println("#### NEP ${filesToCopy.name}")
    var filenameNew = filesToCopy.name
    // file name without its extension
    val indexPoint: Int = filenameNew.indexOf(".")
    // Cuts at the first dot, so "a.b.pdf" becomes "a"; a name without a dot stays whole.
    if (indexPoint != -1) filenameNew = filenameNew.substring(0, indexPoint)
    System.out.println("#### NEP $filenameNew")
    System.out.println("#### NEP path ${fragment.path}")

    // A null or unparseable label yields a null MediaType, so the part carries no content type.
    val mediaType = (label ?: "").toMediaTypeOrNull()
    val requestFile = filesToCopy.asRequestBody(mediaType)
    val body = MultipartBody.Part.createFormData("adjunto", filesToCopy.name, requestFile)
    fragment.myViewModel.uploadAttachment(body, label ?: "", fragment.messageId, filesToCopy.name, fragment.messageId)
}
