/*
 * Handles two kinds of clicks on the forum screen, chosen by action: a storage-permission check
 * before attaching files, and sending a reply. The send path reads the typed text, attachments and
 * reply target from the fragment. It builds a local ForumCommentView and converts the attachments
 * into AttachRequest objects. It then calls the view model's use case with ForumReplySaveCallback.
 * After every send click, whether or not anything was sent, the fragment's reply target is cleared
 * and its reply state is reset.
 */
package forum

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BuildCompat
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import pe.com.priririo.cubicol.domain.entity.attachRequest.AttachRequest
import pe.com.priririo.cubicol.domain.usecase.makeHomework.GetMakeHomeworkUseCase
import pe.com.priririo.cubicol.model.ForumCommentView

class ForumClickHandler(val fragment: ForumFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0: storage permission check; any other value: send the reply
        when (action) {
            // Below API 33 without the grant, the permission is requested with request code 777;
            // with the grant, or on API 33 and later, the fragment goes straight to
            // onStoragePermissionGranted.
            0 -> {
                // Reading a picked file needs no permission from API 33 on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                        fragment.requireActivity(),
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Requests the permission below API 23, or when no rationale should be shown;
                    // otherwise, after a denial, the reason is shown and it is requested again.
                    if ((
                                !BuildCompat.isAtLeastT() && TextUtils.equals(
                                    "android.permission.POST_NOTIFICATIONS",
                                    "android.permission.READ_EXTERNAL_STORAGE"
                                )
                                ) ||
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                        !ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE")
                    ) {
                        fragment.requestPermissions(arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 777)
                    } else {
                        // The reason is shown in the same click that asks again, so the user sees
                        // it alongside the new request.
                        fragment.showMessage("Los permisos son necesarios para adjuntar archivos")
                        fragment.requestPermissions(arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 777)
                    }
                } else {
                    fragment.onStoragePermissionGranted()
                }
            }

            else -> {
                // Every value below is read from the fragment at the moment of the click, so later
                // changes to these fields do not affect this send.
                val myViewModel = fragment.myViewModel
                val textReply = fragment.viewDataBinding.commentInput.text.toString()

                // A null publishId becomes an empty string, which is then used both as publishId
                // and, when there is no parent id, as publishIdReply.
                val publishId = fragment.publishId.value ?: ""
                val attachmentsReply = fragment.attachments
                val parentId = fragment.replyParentId
                val replyId = fragment.replyId
                val secure = myViewModel.secureStorage
                System.out.println("### LA RESPUESTA ES :"+textReply)

                // This local view of the reply has an empty id and goes to the result callback.
                val comment = ForumCommentView(
                    id = "",
                    profileId = secure.getUserId(),
                    abrName = secure.userName,
                    comments = textReply,
                    hora = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale("es", "ES")).format(Calendar.getInstance().timeInMillis),
                    attachments = attachmentsReply,
                    replies = null
                )

                // Copies each attachment into an AttachRequest, field by field. A null attachment
                // list leaves this list empty, so the request always receives a non-null list.
                val convertedAttachments = ArrayList<AttachRequest>().apply {
                    attachmentsReply?.let { list ->
                        addAll(list.map { AttachRequest(it.publishId, it.attach, it.path, it.name, it.type, it.bytes, it.resend, it.cloudStorage) })
                    }
                }

                // Any non-empty text counts, so text of only spaces is still sent. For example,
                // empty text with one attachment is sent, while empty text with a null or empty
                // list only shows the message below.
                if (textReply.isNotEmpty() || !attachmentsReply.isNullOrEmpty()) {
                    // Loading is switched on before the request starts; nothing in this method
                    // switches it off again.
                    myViewModel.showLoading(true)
                    // FAM users also send the token; other users send no token, and both get
                    // ForumReplySaveCallback. A reply with a parent id
                    // targets that parent; otherwise it targets the publication itself.
                    if (secure.getUserType().equals("FAM", ignoreCase = true)) {

                        // Example: with parentId null or "" and publishId "P1", publishIdReply is
                        // "P1"; with parentId "C7", publishIdReply is "C7" while publishId stays
                        // "P1".
                        myViewModel.useCase.invoke(
                            myViewModel.viewModelScope,
                            GetMakeHomeworkUseCase.Params(
                                op = "publicacion-respuesta-guardar",
                                schoolId = secure.getSchoolId(),
                                profileId = secure.getPersonId(),
                                sessionKey = secure.getToken(),
                                clientId = secure.getCampusId(),
                                rolKey = secure.getUserType(),
                                schoolYear = secure.getYearId(),
                                publishIdReply = if (parentId.isNullOrEmpty()) publishId else parentId,
                                publishId = publishId,
                                publishReply = textReply,
                                attachments = convertedAttachments,
                                token = secure.getLoggedUserCode()
                            ),
                            onResult = ForumReplySaveCallback(myViewModel, comment, replyId)
                        )
                    } else {
                        myViewModel.useCase.invoke(
                            myViewModel.viewModelScope,
                            GetMakeHomeworkUseCase.Params(
                                op = "publicacion-respuesta-guardar",
                                schoolId = secure.getSchoolId(),
                                profileId = secure.getPersonId(),
                                sessionKey = secure.getToken(),
                                clientId = secure.getCampusId(),
                                rolKey = secure.getUserType(),
                                schoolYear = secure.getYearId(),
                                publishIdReply = if (parentId.isNullOrEmpty()) publishId else parentId,
                                publishId = publishId,
                                publishReply = textReply,
                                attachments = convertedAttachments
                            ),
                            onResult = ForumReplySaveCallback(myViewModel, comment, replyId)
                        )
                    }
                } else {
                    myViewModel.navigator?.showMessage("Adjunte un archivo o escriba algun texto") }

                // ForumReplySaveCallback already holds the replyId read above, so clearing the
                // field here does not change which reply the callback receives. This clearing runs
                // on every send click, including when only the empty-input message was shown.
                fragment.replyId = null
                fragment.replyParentId = null
                fragment.resetReplyState()
            }
        }
    }
}
