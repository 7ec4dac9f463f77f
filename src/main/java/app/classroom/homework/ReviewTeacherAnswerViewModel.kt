/*
 * Holds the state of the teacher-answer screen. It loads one homework publication through a use
 * case, exposes status, mapped content, text and date as LiveData, and starts attachment
 * downloads. loadHomework and downloadFile show the loading indicator and hand results to handler
 * objects built with this view model. handleHomeworkResponse hides the indicator and fills the
 * LiveData from a loaded entity. The parameters for each request come from SecureStorage.
 */
package app.classroom.homework

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.adapter.AttachAdapter
import kotlinx.coroutines.Dispatchers
import homework.mapping.HomeworkMapper
import network.DownloadResponse
import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.domain.usecase.showHomework.GetShowHomeworkUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import preferences.SecureStorage

class ReviewTeacherAnswerViewModel(
    val showHomeworkUseCase: GetShowHomeworkUseCase,
    val downloadFileUseCase: GetDownloadFileUseCase,
    val mapper: HomeworkMapper,
    val secureStorage: SecureStorage
) : BaseViewModel<ReviewTeacherAnswerNavigator>() {

    val statusLiveData = MutableLiveData<String>()

    val responseLiveData = MutableLiveData<DownloadResponse>()
    val responseData: LiveData<DownloadResponse> = responseLiveData

    private val mainLiveData = MutableLiveData<ShowHomeworkMainEntity>()
    /**
     * Every new entity posted to mainLiveData starts a fresh liveData block that runs mapper.map
     * on Dispatchers.IO. switchMap drops the previous source, so only the latest entity's mapping
     * reaches observers.
     */
    val mainData = mainLiveData.switchMap { input ->
        return@switchMap liveData(context = Dispatchers.IO) { emit(mapper.map(input)) }
    }

    /**
     * Starts with an empty list. Tapping an item forwards it to navigator.showAttachment, which is
     * skipped while navigator is null, and the second callback does nothing.
     */
    val attachAdapter = AttachAdapter(
        ArrayList(),
        { item -> navigator?.showAttachment(view = item) },
        { })

    private val textLiveData = MutableLiveData<String>()
    val textData: LiveData<String> = textLiveData

    private val dateLiveData = MutableLiveData<String>()
    val dateData: LiveData<String> = dateLiveData


    fun loadHomework(fileName: String) {
        val userType: String = secureStorage.getUserType()
        showLoading(true)
        // The user type is matched case-insensitively, so "fam" also counts. Family users send the
        // family student id as personId and get a family-specific failure handler, while everyone
        // else sends a null personId. Both paths share the success handler and use fileName as
        // publicationId.
        if ("FAM".equals(userType, ignoreCase = true)) {
            showHomeworkUseCase.invoke(
                viewModelScope,
                GetShowHomeworkUseCase.Params(
                    campusId = secureStorage.getCampusId(),
                    schoolId = secureStorage.getSchoolId(),
                    yearId = secureStorage.getYearId(),
                    sectionId = secureStorage.getSectionId(),
                    courseId = secureStorage.getCourseId(),
                    periodId = secureStorage.getPeriodId(),
                    publicationId = fileName,
                    personId = secureStorage.getFamilyStudentId()
                )
            ) { result ->
                result.either(
                    FamilyTeacherAnswerFailureHandler(this),
                    TeacherAnswerSuccessHandler(this)
                )
            }
        } else {
            showHomeworkUseCase.invoke(
                viewModelScope,
                GetShowHomeworkUseCase.Params(
                    campusId = secureStorage.getCampusId(),
                    schoolId = secureStorage.getSchoolId(),
                    yearId = secureStorage.getYearId(),
                    sectionId = secureStorage.getSectionId(),
                    courseId = secureStorage.getCourseId(),
                    periodId = secureStorage.getPeriodId(),
                    publicationId = fileName,
                    personId = null
                )
            ) { result ->
                result.either(
                    TeacherAnswerFailureHandler(this),
                    TeacherAnswerSuccessHandler(this)
                )
            }
        }
    }

    fun handleHomeworkResponse(response: ShowHomeworkMainEntity) {
        showLoading(false)
        // The loading indicator is hidden for every response, but only a status exactly equal to
        // "success" updates any LiveData.
        if (response.status == "success") {
            statusLiveData.value = response.status ?: ""
            mainLiveData.value = response
            response.datos?.let { data ->
                try {
                    // With a null datos nothing else changes, and a null publicaciones sets both
                    // text and date to empty strings. An empty list makes get(0) throw here, and
                    // the catch swallows it before either value changes.
                    val text = data.publicaciones?.get(0)?.textAppHtml ?: ""
                    textLiveData.value = text

                    val date = data.publicaciones?.get(0)?.fecpub ?: ""
                    dateLiveData.value = date
                } catch (e: Exception) {
                    // ignored
                }
            }
        }
    }

    /** Downloads a file of the answer; responseData then carries it. */
    fun downloadFile(item: pe.com.priririo.cubicol.model.AttachRequestView) {
        showLoading(true)
        // A null preview_url is passed on as an empty string rather than stopping the request.
        downloadFileUseCase(viewModelScope, GetDownloadFileUseCase.Params(item.preview_url.orEmpty()), AnswerDownloadEitherHandler(this))
    }
}
