/*
 * Loads one homework publication for review, exposes its texts, dates, rubric, attachments and
 * teacher answers as LiveData, downloads attached files and sends an edit that marks the
 * publication reviewed or not. listHomework picks request parameters by profile, and the use case
 * result goes either to handleUseCaseFailureFromBase or to listHomeworkObserver, which fills the
 * private backing fields. The rubric, attachment and answer lists are derived with switchMap and
 * mapped on the IO dispatcher. editHomework reads back the title, description, dates and
 * attachments that the observer stored, so it sends empty strings unless a load has succeeded
 * first.
 */
package app.classroom.homework

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.adapter.AnswerTeacherAdapter
import app.adapter.AttachFilesAdapter
import answer.mapping.AnswerMapper
import homework.mapping.HomeworkMapper
import preferences.SecureStorage
import kotlinx.coroutines.Dispatchers
import network.DownloadResponse
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.editHomework.EditHomeworkMainEntity
import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity
import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkPublicationEntity
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.domain.usecase.editHomework.GetEditHomeworkUseCase
import pe.com.priririo.cubicol.domain.usecase.showHomework.GetShowHomeworkUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.AttachFilesView

class ReviewHomeworkViewModel(

    private val useCaseShowHW: GetShowHomeworkUseCase,
    private val useCaseEditHW: GetEditHomeworkUseCase,
    private val useCaseDownload: GetDownloadFileUseCase,

    private val mapper: HomeworkMapper,
    private val mapperAnswer: AnswerMapper,
    private val secure: SecureStorage
) : BaseViewModel<ReviewHomeworkNavigator>() {


    /**
     * Set only on a successful load, from the user id held in secure storage.
     */
    private val currentPerconId = MutableLiveData<String>()
    val userId: LiveData<String> = currentPerconId

    private val totalEntries = MutableLiveData<List<ShowHomeworkPublicationEntity>>()
    /**
     * Each new entry list starts a fresh liveData block on Dispatchers.IO, and switchMap drops the
     * previous block, so only the latest list's mapping is emitted.
     */
    val teacherAnswer = totalEntries.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapperAnswer.mapAnswers(it))
        }
    }

    /**
     * Holds the raw body of the most recent download, and nothing else.
     */
    private val state = MutableLiveData<ResponseBody>()
    val status: LiveData<ResponseBody> = state

    /**
     * This source and rubricDatos receive the same entity, so attachments and rubric are mapped
     * independently from one load.
     */
    private val totalEntriesAux = MutableLiveData<ShowHomeworkMainEntity>()
    val listAttach = totalEntriesAux.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapper.mapAttachFiles(it))
        }
    }
    private val rubricDatos = MutableLiveData<ShowHomeworkMainEntity>()
    val rubric = rubricDatos.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapper.mapRubric(it))
        }
    }

    /**
     * Both adapters start empty, and their clicks go to the navigator only while one is attached.
     */
    val rubricDialogAdapter = AttachFilesAdapter(mutableListOf(), { item -> navigator?.openAttachFile(item) }, { navigator?.openUrl(it) })
    val archivosTarea = AnswerTeacherAdapter(mutableListOf()) { item -> navigator?.openAnswer(item) }


    private val tituloTarea = MutableLiveData<String>()
    val publicationName: LiveData<String> = tituloTarea

    private val detalleTarea = MutableLiveData<String>()
    val detailEntry: LiveData<String> = detalleTarea

    private val detailEntry_1 = MutableLiveData<String>()
    val detalleTareaHTML: LiveData<String> = detailEntry_1

    private val resDetail = MutableLiveData<String>()
    val completedEntries: LiveData<String> = resDetail
    private val deliveryDate = MutableLiveData<String>()
    val fechaEntrega: LiveData<String> = deliveryDate
    private val resLimitTime = MutableLiveData<String>()
    val timeLimit: LiveData<String> = resLimitTime
    private val resState = MutableLiveData<String>()
    val completos: LiveData<String> = resState

    private val answerDetail = MutableLiveData<String>()
    val feedback: LiveData<String> = answerDetail
    private val dateAnswer = MutableLiveData<String>()
    val fechaRespuesta: LiveData<String> = dateAnswer
    private val stateAnswer = MutableLiveData<String>()
    val resultPromedio: LiveData<String> = stateAnswer

    private val messageData = MutableLiveData<String>()

    /**
     * Hides loading, then compares the status ignoring case, so "SUCCESS" takes the success
     * branch. A null status matches neither "success" nor "failure" and falls through to the
     * generic error.
     */
    fun editHomeworkObserver(resData: EditHomeworkMainEntity) {
        showLoading(false)

        when {
            resData.status.equals("success", true) -> {
                messageData.value = resData.status ?: ""
                navigator?.onEditSuccess()
            }
            resData.status.equals("failure", true) -> {
                // The server log is shown if present, otherwise the literal "Error".
                navigator?.showError(resData.log ?: "Error")
            }
            else -> {
                messageData.value = resData.status ?: ""
                navigator?.showError("Error al verificar estado de tarea")

            }
        }
    }

    fun listHomeworkObserver(resData: ShowHomeworkMainEntity) {
        showLoading(false)
        // Unlike the edit path, this comparison is case-sensitive, so "Success" leaves every field
        // untouched while loading is still hidden.
        if (resData.status.equals("success", false)) {

            messageData.value = resData.status ?: ""
            // Refreshed from storage on each successful load, not cached from an earlier one.
            currentPerconId.value = secure.getUserId()
            totalEntriesAux.value = resData
            rubricDatos.value = resData

            // With null datos, only the message, user id, attachment and rubric sources are
            // updated.
            resData.datos?.let { datos ->

                try {

                    // A null publicaciones turns each field into "", while an empty list makes
                    // get(0) throw on this first line, so no field below is set.
                    tituloTarea.value = datos.publicaciones?.get(0)?.publicacion ?: ""
                    detalleTarea.value = datos.publicaciones?.get(0)?.texto ?: ""
                    detailEntry_1.value = datos.publicaciones?.get(0)?.textAppHtml ?: ""
                    resDetail.value = datos.publicaciones?.get(0)?.nombre ?: ""
                    deliveryDate.value = datos.publicaciones?.get(0)?.fecpub ?: ""
                    resLimitTime.value = datos.publicaciones?.get(0)?.fecrev ?: ""
                    resState.value = datos.publicaciones?.get(0)?.revisado ?: ""
                    println("## LIST TEACHER : ${datos.publicaciones?.get(0)?.publicaciones?.size}")

                    // Feeds teacherAnswer through totalEntries, and a null lisF is passed on as
                    // null.
                    totalEntries.value = datos.publicaciones?.get(0)?.lisF

                    // Only the first nested answer fills the feedback, answer date and result
                    // fields, and an empty list leaves them unchanged.
                    datos.publicaciones?.get(0)?.publicaciones?.let { answers ->
                        if (answers.isNotEmpty()) {
                            answerDetail.value = answers[0].nombre ?: ""
                            dateAnswer.value = answers[0].fecpub ?: ""
                            stateAnswer.value = answers[0].texto ?: ""

                            println("## TEXT HTML TEAACHER " + (answers[0].texto ?: ""))
                        }
                    }

                } catch (ex: Exception) {
                    // incomplete publication data leaves the remaining fields unset
                }

            }


        }
    }

    fun listHomework(idPub: String) {

        // A profile equal to "FAM" in any case sends the stored person id. Any other profile, such
        // as "DOC", sends a null personId for the same publication.
        val typeScreen = secure.getProfile()
        showLoading(true)
        if (typeScreen.equals("FAM", true)) {

            useCaseShowHW(viewModelScope, GetShowHomeworkUseCase.Params(campusId = secure.getCampusId(),
                    schoolId = secure.getSchoolId(), courseId = secure.getCourseId(), sectionId = secure.getSectionId(),
                    yearId = secure.getYearId(), periodId = secure.getPeriodId(), publicationId = idPub, personId = secure.getPersonId())) { it.either(::handleUseCaseFailureFromBase, ::listHomeworkObserver) }

        } else {
            useCaseShowHW(viewModelScope, GetShowHomeworkUseCase.Params(campusId = secure.getCampusId(),
                    schoolId = secure.getSchoolId(), courseId = secure.getCourseId(), sectionId = secure.getSectionId(),
                    yearId = secure.getYearId(), periodId = secure.getPeriodId(), publicationId = idPub, personId = null)) { it.either(::handleUseCaseFailureFromBase, ::listHomeworkObserver) }
        }
    }

    /** Downloads a file of the publication; status then carries its body. */
    fun downloadFile(item: AttachFilesView) {
        showLoading(true)
        // A null preview_url is sent as an empty string.
        useCaseDownload(viewModelScope, GetDownloadFileUseCase.Params(item.preview_url.orEmpty()), HomeworkDownloadEitherHandler(this))
    }

    fun handleUseCaseDownloadFile(response: DownloadResponse) {
        // Loading is cleared before the body is published, so observers of status see the spinner
        // already hidden.
        showLoading(false)
        state.value = response.body
    }

    /** Marks the publication reviewed (or not), keeping its texts, dates and file. */
    fun editHomework(idPub: String, reviewed: Boolean) {
        // isVisible is always true and isSent follows the reviewed flag. The remaining fields are
        // read from the current LiveData values, so without a prior load the title, description
        // and dates go out as "".
        showLoading(true)
        useCaseEditHW(viewModelScope, GetEditHomeworkUseCase.Params(
            token = secure.getToken(), homeworkId = idPub, isVisible = true, isSent = reviewed,
            hasFile = !listAttach.value.isNullOrEmpty(), title = publicationName.value.orEmpty(),
            description = detailEntry.value.orEmpty(), dateStart = fechaEntrega.value.orEmpty(),
            dateEnd = timeLimit.value.orEmpty(), fileName = listAttach.value?.firstOrNull()?.name.orEmpty()
        ), EditHomeworkResultHandler(this))
    }
}
