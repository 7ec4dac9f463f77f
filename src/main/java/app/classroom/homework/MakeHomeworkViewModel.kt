/*
 * Turns the outcome of sending or updating a homework into LiveData values and navigator calls,
 * and keeps the attachment list shown on screen. Both result methods hide loading, publish the
 * status, then check for a case-insensitive "success"; the update path also sets
 * backFromMakeHomework on the reload object kept in secure storage.
 */
package app.classroom.homework

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.adapter.AttachRequestAdapter
import com.google.gson.Gson
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity
import pe.com.priririo.cubicol.domain.usecase.makeHomework.GetMakeHomeworkUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.ReloadDorneTecView
import preferences.SecureStorage

class MakeHomeworkViewModel(
    val homeworkUseCase: GetMakeHomeworkUseCase,
    val secure: SecureStorage
) : BaseViewModel<MakeHomeworkNavigator>() {

    val mutableTitle = MutableLiveData<String?>()
    /**
     * title is the same object as mutableTitle, and message the same as mutableMessage, so a write
     * through either name is seen by both.
     */
    val title: MutableLiveData<String?> = mutableTitle

    val mutableMessage = MutableLiveData<String?>()
    val message: MutableLiveData<String?> = mutableMessage

    val mutableStatus = MutableLiveData<String>()

    val attachmentsHandler = AttachRequestAdapter(arrayListOf()) { item, position ->
        navigator?.onAttachmentClick(item, position)
    }

    fun handleSuccessMakeHomework(makeHomeworkPrinEntity: MakeHomeworkPrinEntity) {
        showLoading(false)
        // The status is published before branching, with null stored as an empty string; a null
        // status also fails the check below and reaches the error branch.
        mutableStatus.value = makeHomeworkPrinEntity.status ?: ""
        if (makeHomeworkPrinEntity.status.equals("success", ignoreCase = true)) {
            // A success with null data makes no navigator call.
            makeHomeworkPrinEntity.data?.let { data ->
                navigator?.onHomeworkSent(data.date ?: "")
            }
        } else {
            navigator?.showSendError(makeHomeworkPrinEntity.log ?: "Error al enviar tarea")
        }
    }

    fun handleSuccessUpdateHomework(makeHomeworkPrinEntity: MakeHomeworkPrinEntity) {
        showLoading(false)
        mutableStatus.value = makeHomeworkPrinEntity.status ?: ""
        if (makeHomeworkPrinEntity.status.equals("success", ignoreCase = true)) {
            val reloadFlag = secure.getSavedObject()
            // An empty saved string skips the flag update, but the homework still counts as
            // updated.
            if (reloadFlag.isNotEmpty()) {
                try {
                    val dataModel =
                        Gson().fromJson(
                            reloadFlag,
                            ReloadDorneTecView::class.java
                        )
                    dataModel.backFromMakeHomework = true
                    val backDatajson = Gson().toJson(dataModel)
                    secure.saveObject(backDatajson)
                } catch (ex: Exception) {
                    Log.i("TAG_SAVE_OBJECT_RELOAD", "ERROR STRUCTURE")
                }
            }
            navigator?.onHomeworkUpdated()
        } else {
            navigator?.showUpdateError(makeHomeworkPrinEntity.log ?: "Error al actualizar tarea")
        }
    }

    fun addAttachment(attachment: AttachRequestView) {
        // Adds in place to the list the adapter holds, then refreshes the adapter so the new item
        // shows.
        val oldList = attachmentsHandler.attachments
        oldList.add(attachment)
        attachmentsHandler.refresh()
    }
}
