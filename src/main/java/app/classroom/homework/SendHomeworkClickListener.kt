/*
 * Routes taps on the homework answer screen by kt: kt 0 shows the keyboard, kt 1 and 2 start audio
 * or camera attachment, and any kt above 2 submits the answer. A submit reads the typed text and
 * f.attachments, which AttachResultCallback and GalleryResultCallback fill. It converts each
 * attachment into an AttachRequest and passes GetMakeHomeworkUseCase.Params to the view model's
 * homeworkUseCase. f.isEditing decides between updating an existing answer and saving a new one.
 * The user type decides whether the logged user code is sent as token and which handler receives
 * the result.
 */
package app.classroom.homework

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import pe.com.priririo.cubicol.domain.entity.attachRequest.AttachRequest
import pe.com.priririo.cubicol.domain.usecase.makeHomework.GetMakeHomeworkUseCase
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.MakeHomeworkFragment

internal class SendHomeworkClickListener(private val f: MakeHomeworkFragment, val kt: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kt) {
            0 -> {
                //abrir teclado
                f.viewDataBinding.attachOptionsLayout.visibility = View.GONE
                // Focus is requested first so that the keyboard, once shown, types into the answer
                // field.
                f.viewDataBinding.answerEditText.requestFocus()
                val imm =
                    f.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as
                            InputMethodManager
                // toggleSoftInput flips the keyboard state, so a tap while the keyboard is already
                // shown hides it.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
            1 -> {
                f.viewDataBinding.attachOptionsLayout.visibility = View.GONE
                // attachType 4 is the value that AttachResultCallback with kt 0 maps back to
                // attachAudio, with the same API-level choice of read permission.
                f.attachType = 4
                val readFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_AUDIO
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                f.attachAudio(readFile)
            }
            2 -> {
                //abrir camara
                f.attachType = 5
                // Without the camera permission, only the permission request is launched, and
                // attachType 5 lets AttachResultCallback with kt 0 open the camera once the grant
                // returns. With the permission, the Uri is stored on the fragment before launch
                // because GalleryResultCallback reads f.imageUri after the capture.
                if (ContextCompat.checkSelfPermission(
                        f.requireContext(), Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    f.permissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    f.imageUri = f.createImageUri()
                    f.takePictureLauncher.launch(f.imageUri)
                }
            }
            else -> {
                //enviar tarea
                val isReview = f.isEditing
                val attachRequestList = f.attachments
                // An edit sends op publicacion-respuesta-actualizar with the answer id and the
                // edited attachments. A new answer sends publicacion-respuesta-guardar with both
                // of those left null. Otherwise the two branches build the same request.
                if (isReview) {
                    val param1 = f.myViewModel
                    val getShowHomeworkUseCase = param1.homeworkUseCase
                    // publishId and publishIdReply are both filled from f.father.
                    val studentId = f.father
                    val cursoId = f.father
                    val sons = f.viewDataBinding.answerEditText.text.toString()
                    val publishId = f.editedAttachments
                    // f.answerId is passed as answerId only on this path.
                    val response = f.answerId
                    val attachments = java.util.ArrayList<AttachRequest>()
                    // Each AttachRequestView is copied field by field into a new AttachRequest. A
                    // null or empty f.attachments leaves this list empty rather than null.
                    if (!attachRequestList.isNullOrEmpty()) {
                        for (attachRequest in attachRequestList) {
                            attachments.add(
                                AttachRequest(
                                    attachRequest.publishId,
                                    attachRequest.attach,
                                    attachRequest.path,
                                    attachRequest.name,
                                    attachRequest.type,
                                    attachRequest.bytes,
                                    attachRequest.resend,
                                    attachRequest.cloudStorage)
                            )
                        }
                    }
                    // f.editedAttachments is sent as a Gson JSON string. When it is null or empty
                    // it is sent as null and is never serialized.
                    val attachmentsNew = if (!publishId.isNullOrEmpty()) {
                        Gson().toJson(publishId)
                    } else {
                        null
                    }
                    // A send needs some text or at least one attachment. The text comes from
                    // toString, so it is never null, and only a fully empty string counts as no
                    // text. For example, a single space with no attachments still gets sent. A
                    // blocked send sets mutableStatus and shows the same message through the
                    // navigator, if one is set, without starting loading.
                    if (sons.isNullOrEmpty() && (attachRequestList.isNullOrEmpty())) {
                        param1.mutableStatus.value = "Adjunte un archivo o escriba algun texto"
                        param1.navigator?.showMessage(
                            "Adjunte un archivo o escriba algun texto")
                    } else {
                        param1.showLoading(true)
                        // The user type is compared with FAM ignoring case, so fam and Fam also
                        // match. The two Params differ only in token: FAM sends the logged user
                        // code and every other user type sends null.
                        val isFamily = param1.secure.getUserType().equals("FAM", true)
                        val param = if (isFamily) {
                            GetMakeHomeworkUseCase.Params(
                                op = "publicacion-respuesta-actualizar",
                                schoolId = param1.secure.getSchoolId(),
                                profileId = param1.secure.getPersonId(),
                                sessionKey = param1.secure.getToken(),
                                clientId = param1.secure.getCampusId(),
                                rolKey = param1.secure.getUserType(),
                                schoolYear = param1.secure.getYearId(),
                                publishIdReply = cursoId,
                                publishId = studentId,
                                publishReply = sons,
                                attachments = attachments,
                                attachmentsEdit = attachmentsNew,
                                answerId = response,
                                token = param1.secure.getLoggedUserCode()
                            )
                        } else {
                            GetMakeHomeworkUseCase.Params(
                                op = "publicacion-respuesta-actualizar",
                                schoolId = param1.secure.getSchoolId(),
                                profileId = param1.secure.getPersonId(),
                                sessionKey = param1.secure.getToken(),
                                clientId = param1.secure.getCampusId(),
                                rolKey = param1.secure.getUserType(),
                                schoolYear = param1.secure.getYearId(),
                                publishIdReply = cursoId,
                                publishId = studentId,
                                publishReply = sons,
                                attachments = attachments,
                                attachmentsEdit = attachmentsNew,
                                answerId = response,
                                token = null
                            )
                        }
                        // The use case runs in viewModelScope, so it is tied to the view model's
                        // lifetime. Both user types get an UpdateHomeworkResultHandler here.
                        getShowHomeworkUseCase.invoke(
                            param1.viewModelScope, param,
                            if (isFamily) {
                                UpdateHomeworkResultHandler(param1)
                            } else {
                                UpdateHomeworkResultHandler(param1)
                            })
                        System.out.println("## codeuserloged ${param1.secure.getLoggedUserCode()}")
                        System.out.println("## alucod ${param1.secure.getStudentCode()}")
                        System.out.println("## famcod ${param1.secure.getFamilyCode()}")
                    }
                } else {
                    // A new answer goes through the same text and attachment conversion as the
                    // edit path, but without answerId or edited attachments.
                    val sons = f.viewDataBinding.answerEditText.text.toString()
                    val param1 = f.myViewModel
                    val getShowHomeworkUseCase = param1.homeworkUseCase
                    val studentId = f.father
                    val cursoId = f.father
                    val attachments = java.util.ArrayList<AttachRequest>()
                    if (!attachRequestList.isNullOrEmpty()) {
                        for (attachRequest in attachRequestList) {
                            attachments.add(
                                AttachRequest(
                                    attachRequest.publishId,
                                    attachRequest.attach,
                                    attachRequest.path,
                                    attachRequest.name,
                                    attachRequest.type,
                                    attachRequest.bytes,
                                    attachRequest.resend,
                                    attachRequest.cloudStorage)
                            )
                        }
                    }
                    // The rule matches the edit path: an empty string with no attachments sets the
                    // status and message and stops there.
                    if (sons.isNullOrEmpty() && (attachRequestList.isNullOrEmpty())) {
                        param1.mutableStatus.value = "Adjunte un archivo o escriba algun texto"
                        param1.navigator?.showMessage(
                            "Adjunte un archivo o escriba algun texto")
                    } else {
                        param1.showLoading(true)
                        // As in the edit path, FAM in any case sends the logged user code as
                        // token, and other user types send null.
                        val isFamily = param1.secure.getUserType().equals("FAM", true)
                        val param = if (isFamily) {
                            GetMakeHomeworkUseCase.Params(
                                op = "publicacion-respuesta-guardar",
                                schoolId = param1.secure.getSchoolId(),
                                profileId = param1.secure.getPersonId(),
                                sessionKey = param1.secure.getToken(),
                                clientId = param1.secure.getCampusId(),
                                rolKey = param1.secure.getUserType(),
                                schoolYear = param1.secure.getYearId(),
                                publishIdReply = cursoId,
                                publishId = studentId,
                                publishReply = sons,
                                attachments = attachments,
                                attachmentsEdit = null,
                                answerId = null,
                                token = param1.secure.getLoggedUserCode()
                            )
                        } else {
                            GetMakeHomeworkUseCase.Params(
                                op = "publicacion-respuesta-guardar",
                                schoolId = param1.secure.getSchoolId(),
                                profileId = param1.secure.getPersonId(),
                                sessionKey = param1.secure.getToken(),
                                clientId = param1.secure.getCampusId(),
                                rolKey = param1.secure.getUserType(),
                                schoolYear = param1.secure.getYearId(),
                                publishIdReply = cursoId,
                                publishId = studentId,
                                publishReply = sons,
                                attachments = attachments,
                                attachmentsEdit = null,
                                answerId = null,
                                token = null
                            )
                        }
                        // Unlike the edit path, the handler here depends on the user type: FAM
                        // gets SendHomeworkResultHandler, and every other user type gets
                        // MakeHomeworkResultHandler.
                        getShowHomeworkUseCase.invoke(
                            param1.viewModelScope, param,
                            if (isFamily) {
                                SendHomeworkResultHandler(param1)
                            } else {
                                MakeHomeworkResultHandler(param1)
                            })
                        System.out.println("## codeuserloged ${param1.secure.getLoggedUserCode()}")
                        System.out.println("## alucod ${param1.secure.getStudentCode()}")
                        System.out.println("## famcod ${param1.secure.getFamilyCode()}")
                    }
                }
            }
        }
    }
}
