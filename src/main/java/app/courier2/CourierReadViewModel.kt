/*
 * Drives the message-reading screen. loadMessage fetches one message with the stored token, then
 * publishes the raw entity and its sender text. Through readTransformed it also publishes a mapped
 * view, which is built off the main thread. download and moveMessage pass their results to
 * separate handler classes, which fill downloadLiveData or notify the navigator.
 */
package app.courier2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import courier.mapping.CourierReadMapper
import okhttp3.ResponseBody

import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierReadPrinEntity
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMoveMessageUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierReadUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.EmailView
import preferences.SecureStorage

class CourierReadViewModel(
    private val secure : SecureStorage,
    private val readUseCase : GetCourierReadUseCase,
    private val mapper: CourierReadMapper,
    private val moveUseCase : GetCourierMoveMessageUseCase,
    private val downloadUseCase: GetDownloadFileUseCase
) : BaseViewModel<CourierReadNavigator>() {


    val readLiveData = MutableLiveData<CourierReadPrinEntity>()
    /**
     * switchMap runs the mapping again each time readLiveData receives a new entity and drops the
     * previous block. mapper.map runs on Dispatchers.IO.
     */
    val readTransformed = readLiveData.switchMap { courierRead ->
        liveData(Dispatchers.IO) {
            emit(mapper.map(courierRead))
        }
    }
    val deFinalText = MutableLiveData<String>()
    fun loadMessage(id:String,idToRead:String) {
        showLoading(true)
        val parameters = GetCourierReadUseCase.Params(
            secure.getToken(),
            id,
            idToRead
        )

        readUseCase(viewModelScope, parameters) {
            // On success the loading indicator is hidden first. A response whose status equals
            // failure, ignoring case, still sets both LiveData values, then shows its log or a
            // default message.
            it.either(::handleUseCaseFailureFromBase) { response->
                showLoading(false)
                readLiveData.value = response
                deFinalText.value = response.deFinalStr
                if(response.status.equals(("failure"), true)){
                    navigator?.showError(response.log ?: "No existe Mensaje")
                }
            }
        }
    }

    val downloadLiveData = MutableLiveData<ResponseBody>()
    /**
     * These are read-only casts of the mutable LiveData above, so observers outside the view model
     * cannot post values.
     */
    val downloadLiveDataPublic = downloadLiveData as LiveData<ResponseBody>

    val moveLiveData = MutableLiveData<String>()
    val moveLiveDataPublic = moveLiveData as LiveData<String>

    /** Where the school's files are, for previews of attachments. */
    val baseUrl: String
        get() = secure.baseUrl

    /** Downloads an attachment; downloadLiveData gets its body. */
    fun download(path: String) {
        showLoading(true)
        downloadUseCase(viewModelScope, GetDownloadFileUseCase.Params(path), DownloadEitherHandler(this))
    }

    /** Sends the message to the trash. */
    fun moveMessage(email: EmailView) {
        // Passes status "4" and the message's current label. A null email id becomes an empty
        // string.
        val params = GetCourierMoveMessageUseCase.Params(secure.getToken(), listOf(CourierMoveMessageRequest(email.id.orEmpty())), email.label, status = "4")
        moveUseCase(viewModelScope, params, MoveMessageResultHandler(this))
    }
}
