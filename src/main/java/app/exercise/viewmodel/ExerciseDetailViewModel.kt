/*
 * Backs the exercise detail screen by turning user actions into use case calls. Each load or send
 * action first shows the loading state, then builds parameters from its arguments and the session
 * values in SecureStorage. Most actions pass viewModelScope and a result handler to a use case.
 * The handlers shown here hide loading, post to LiveData and report to the DetailNavigator. Record
 * and exam-select entities set on their input LiveData are mapped off the main thread into result
 * LiveData for the screen to observe. Homework sending branches on the FAM role.
 */
package app.exercise.viewmodel

import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.adapter.AttachFilesAdapter
import app.adapter.AttachRequestAdapter
import app.adapter.ClassroomRecordAdapter
import exam.mapping.VirtualExamMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaSelectMainEntity
import pe.com.priririo.cubicol.domain.entity.onlineClassRecord.OnlineClassRecordMainEntity
import pe.com.priririo.cubicol.domain.entity.writeHomework.WriteHomeworkMainEntity
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadRecordCR.GetDownloadRecordCRUseCase
import pe.com.priririo.cubicol.domain.usecase.onlineClass.GetOnlineClassUseCase
import pe.com.priririo.cubicol.domain.usecase.onlineClassRecord.GetOnlineClassRecordUseCase
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase
import pe.com.priririo.cubicol.domain.usecase.writeHomework.GetWriteHomeworkUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import preferences.SecureStorage
import recordmapper.RecordClassMapper

/**
 * navigator is nullable, so every callback is dropped while no navigator is attached.
 */
class ExerciseDetailViewModel(private val getOnlineClassUseCase: GetOnlineClassUseCase,
                    private val getWriteHomeworkUseCase: GetWriteHomeworkUseCase,
                    private val useCaseDownload: GetDownloadFileUseCase,
                    private val useCaseClassroomRecord: GetOnlineClassRecordUseCase,
                          private val useCaseDownloadRecordCR: GetDownloadRecordCRUseCase,
                          private val mapperRecordClass: RecordClassMapper,
                          val getVExamSelectUseCase : GetGalriTiaSelectUseCase,
                          private val mapperVExamSelect: VirtualExamMapper,
                    private val secure : SecureStorage
) : BaseViewModel<DetailNavigator>()  {
    val recordClassLiveData = MutableLiveData<OnlineClassRecordMainEntity>()
    /**
     * switchMap starts a new liveData block for each entity set on recordClassLiveData and drops
     * the previous block's output, so the screen gets only the latest mapping; Dispatchers.IO
     * keeps the mapper off the main thread.
     */
    val recordClassResult = Transformations.switchMap(recordClassLiveData) {
        liveData(Dispatchers.IO) {
            emit(mapperRecordClass.map(it))
        }
    }

    val vExamSelectLiveData = MutableLiveData<GalriTiaSelectMainEntity>()
    /**
     * Same pattern as recordClassResult, mapping exam-select entities with the virtual exam
     * mapper.
     */
    val vExamSelectResult = Transformations.switchMap(vExamSelectLiveData) {
        liveData(Dispatchers.IO) {
            emit(mapperVExamSelect.map(it))
        }
    }

    val downloadFileLiveData = MutableLiveData<ResponseBody>()

    /**
     * postValue lets this run from a background callback; RecordDownloadSuccessHandler also
     * reaches it.
     */
    fun handleUseCaseDownloadFile(response: ResponseBody) {
        showLoading(false)
        navigator?.onFileDownloaded(response)
        downloadFileLiveData.postValue(response)
    }

    /**
     * Carries "success" or the failure log, with an empty string when the log is null.
     */
    val messageLiveData = MutableLiveData<String>()

    /**
     * The click lambdas only forward to the navigator; the adapters start with empty lists.
     */
    val attachFilesAdapter =
        AttachFilesAdapter(mutableListOf(),
            { view -> navigator?.onAttachFileClick(view) },
            { path -> navigator?.openFile(path)
            })
    val attachRequestAdapter = AttachRequestAdapter(mutableListOf(), { requestView, index -> navigator?.onAttachRequestClick(requestView, index) })
    val classroomRecordAdapter = ClassroomRecordAdapter(mutableListOf(), { flag, view -> navigator?.onClassroomRecordClick(flag, view) })

    /**
     * Statuses compare case-insensitively. Example: status "SUCCESS" with flgRespuesta false posts
     * "success" and calls onHomeworkSent; a true or missing flag posts "success" only. Any status
     * besides success or failure just hides loading.
     */
    fun handleRecordClassResult(result: WriteHomeworkMainEntity) {
        showLoading(false)
        if (result.status.equals("success", true)) {
            messageLiveData.postValue("success")
            val res = result.datos?.flgRespuesta
            if (res == false) {
                navigator?.onHomeworkSent()
            }
        } else if (result.status.equals("failure", true)) {
            messageLiveData.postValue(result.log ?: "")
            navigator?.onHomeworkError(result.log ?: "")
        }
    }

    /**
     * Same rules as handleRecordClassResult, reporting to the FAM navigator callbacks instead.
     */
    private fun handleFamRecordClassResult(result: WriteHomeworkMainEntity) {
        showLoading(false)
        if (result.status.equals("success", true)) {
            messageLiveData.postValue("success")
            val res = result.datos?.flgRespuesta
            if (res == false) {
                navigator?.onFamHomeworkSent()
            }
        } else if (result.status.equals("failure", true)) {
            messageLiveData.postValue(result.log ?: "")
            navigator?.onFamHomeworkError(result.log ?: "")
        }
    }

    /**
     * A FAM role, in any letter case, adds the profile id as the last parameter and uses the FAM
     * result handler; any other role passes null and uses handleRecordClassResult. Failures in
     * both cases go to the base failure handler.
     */
    fun sendHomework(sendTxt: String, hasFiles: Boolean) {
        showLoading(true)
        secure.let { s ->
            val params: GetWriteHomeworkUseCase.Params
            val useCaseCallback: (Either<Failure, WriteHomeworkMainEntity>) -> Unit

            if (s.getRole().equals("FAM", ignoreCase = true)) {
                params = GetWriteHomeworkUseCase.Params(
                    s.getSessionCode(),
                    s.getSections(),
                    s.getClassroomId(),
                    s.getAttempt(),
                    s.getTeacherId(),
                    s.getEntityId(),
                    sendTxt,
                    s.getProfileId()
                )
                useCaseCallback = if (hasFiles) {
                    { result -> result.either(::handleUseCaseFailureFromBase, ::handleFamRecordClassResult) }
                } else {
                    { result -> result.either(::handleUseCaseFailureFromBase, ::handleFamRecordClassResult) }
                }
            } else {
                params = GetWriteHomeworkUseCase.Params(
                    s.getSessionCode(),
                    s.getSections(),
                    s.getClassroomId(),
                    s.getAttempt(),
                    s.getTeacherId(),
                    s.getEntityId(),
                    sendTxt,
                    null
                )
                useCaseCallback = if (hasFiles) {
                    { result -> result.either(::handleUseCaseFailureFromBase, ::handleRecordClassResult) }
                } else {
                    { result -> result.either(::handleUseCaseFailureFromBase, ::handleRecordClassResult) }
                }
            }

            getWriteHomeworkUseCase.invoke(viewModelScope, params, useCaseCallback)
        }
    }

    fun loadOnlineClass(id: String) {
        showLoading(true)
        // The account state flags and the school URL come from SecureStorage;
        // DetailOnlineClassEitherHandler receives the outcome.
        val params = GetOnlineClassUseCase.Params(id, secure.isActive(), secure.isVerified(), secure.isEnabled(), secure.getSchoolUrl())
        getOnlineClassUseCase.invoke(viewModelScope, params, DetailOnlineClassEitherHandler(this))
    }

    fun downloadFile(path: String) {
        showLoading(true)
        useCaseDownload.invoke(viewModelScope, GetDownloadFileUseCase.Params(path)) {
            // Success unwraps the download's body before handing it on; failure goes to the base
            // handler.
            it.either(::handleUseCaseFailureFromBase) { download -> handleUseCaseDownloadFile(download.body) }
        }
    }

    fun loadRecords(course: String) {
        showLoading(true)
        // Records are requested by course code and the stored profile id.
        useCaseClassroomRecord.invoke(viewModelScope, GetOnlineClassRecordUseCase.Params(course, secure.getProfileId()), EitherRecordHandler(this))
    }

    fun downloadRecord(path: String) {
        showLoading(true)
        // RecordDownloadEitherHandler receives the outcome of the recording download.
        useCaseDownloadRecordCR.invoke(viewModelScope, GetDownloadRecordCRUseCase.Params(path), RecordDownloadEitherHandler(this))
    }

    fun loadExamSelect(params: GetGalriTiaSelectUseCase.Params) {
        showLoading(true)
        // Launched in viewModelScope, so the query is cancelled when the view model is cleared.
        viewModelScope.launch { DetailVExamSelectCoroutine(this@ExerciseDetailViewModel, params).execute(this) }
    }

    fun writeForum(text: String) {
        showLoading(true)
        // Same session fields as sendHomework, no profile id, plus a trailing true;
        // WriteForumFailureHandler and WriteForumSuccessHandler take the outcome.
        val params = GetWriteHomeworkUseCase.Params(
            secure.getSessionCode(), secure.getSections(), secure.getClassroomId(), secure.getAttempt(),
            secure.getTeacherId(), secure.getEntityId(), text, null, true
        )
        getWriteHomeworkUseCase.invoke(viewModelScope, params) { it.either(WriteForumFailureHandler(this), WriteForumSuccessHandler(this)) }
    }
}
