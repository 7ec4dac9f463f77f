/*
 * Backs a screen of grades, annual conduct, annual attendance and grade statistics, plus a
 * downloadable report file. Each load method shows the loading indicator, then runs a use case in
 * viewModelScope, and its handler receives either the failure or the result. When a raw entity is
 * posted into one of the four data fields, the matching switchMap re-runs its mapper on the IO
 * dispatcher. The resulting view list is published to the screen. The adapters pass clicks to the
 * navigator, which this class only reaches through null-safe calls, so nothing happens while no
 * navigator is attached.
 */
package brameto.handlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.adapter.AttendanceAnnualAdapter
import app.adapter.CategoryCourseAdapter
import app.adapter.ConductAnnualAdapter
import app.adapter.StatisticsNoteAdapter
import attendanceRecord.mapping.AttendanceMapper
import conduct.mapping.ConductMapper
import kotlinx.coroutines.Dispatchers
import network.DownloadResponse
import okhttp3.ResponseBody
import preferences.SecureStorage
import qualification.mapping.QualificationMapper
import statistics.mapping.StatisticsMapper
import pe.com.priririo.cubicol.domain.entity.attendanceAnnual.AttendanceAnnualPrinEntity
import pe.com.priririo.cubicol.domain.entity.conductYear.ConductAnnualPrinEntity
import pe.com.priririo.cubicol.domain.entity.qualification2.QualificationPrinEntity
import pe.com.priririo.cubicol.domain.entity.qualification2.statistic.StatisticsPrinEntity
import pe.com.priririo.cubicol.domain.usecase.attendanceAnnual.GetAttendanceAnnualUseCase
import pe.com.priririo.cubicol.domain.usecase.conductAnnual.GetConductAnnualUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationFileUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationUseCase
import pe.com.priririo.cubicol.domain.usecase.qualification.GetQualificationUseCase
import pe.com.priririo.cubicol.domain.usecase.qualification.GetStatisticsUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.AttendanceAnnualView
import pe.com.priririo.cubicol.model.CategoryCourseView
import pe.com.priririo.cubicol.model.CompetencyView
import pe.com.priririo.cubicol.model.ConductAnnualView
import pe.com.priririo.cubicol.model.StatisticsNoteView

/**
 * The download-check use case is a plain constructor parameter rather than a property, so it can
 * only be used by the init block.
 */
class QualificationViewModel(
    private val getQualifyUseCase: GetQualificationUseCase,
    private val mapper: QualificationMapper,
    private val getStatisticsUseCase: GetStatisticsUseCase,
    private val mapperStatistics: StatisticsMapper,
    private val getConductUseCase: GetConductAnnualUseCase,
    private val mapperConduct: ConductMapper,
    private val getAttendanceUseCase: GetAttendanceAnnualUseCase,
    getDownloadQualification:GetDownloadQualificationUseCase,
    private val mapperAttendance: AttendanceMapper,
    private val getDownloadFileUseCase:GetDownloadQualificationFileUseCase,
    private val secure: SecureStorage
) : BaseViewModel<QualificationNavigator>() {

    init {
        // The report download is requested as soon as the view model is created
        // Failures go to QualificationFailureRef. Success tells whether the download button shows.
        getDownloadQualification(viewModelScope, Any(), DownloadQualificationEitherHandler(this))
    }

    val loadingStateLive: MutableLiveData<Boolean> = MutableLiveData()

    fun setNavigatorLoading(show: Boolean) {
        // Forwards straight to the navigator, so it does nothing when no navigator is attached.
        navigator?.setLoading(show)
    }

    /**
     * The only reader shown here is downloadQualificationFile, which sends the selected index as
     * the request parameter.
     */
    val selectedIndexLive: MutableLiveData<Int> = MutableLiveData()

    val printOptionsLive: MutableLiveData<List<PrintOptions>> = MutableLiveData()

    val qualificationData = MutableLiveData<QualificationPrinEntity>()

    val conductData: MutableLiveData<ConductAnnualPrinEntity> = MutableLiveData()

    val attendanceData: MutableLiveData<AttendanceAnnualPrinEntity> = MutableLiveData()

    val statisticsData: MutableLiveData<StatisticsPrinEntity> = MutableLiveData()

    /**
     * switchMap drops the previous source on each new value, so only the mapping of the latest
     * entity reaches observers, and it runs only while qualificationLive is observed.
     */
    val qualificationLive: LiveData<List<CategoryCourseView>> = qualificationData.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapper.map(it.notas))
        }
    }

    val conductLive: LiveData<List<ConductAnnualView>> = conductData.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapperConduct.map(it))
        }
    }

    val attendanceLive: LiveData<List<AttendanceAnnualView>> = attendanceData.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapperAttendance.map(it))
        }
    }

    val statisticsLive: LiveData<List<StatisticsNoteView>> = statisticsData.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapperStatistics.map(it))
        }
    }

    /**
     * The first callback handles row clicks. The second opens a category's evaluations and the
     * third a course's evaluations, each for the given period.
     */
    val qualificationAdapter = CategoryCourseAdapter(arrayListOf(), { view, position ->
        navigator?.onCategorySelected(view, position)
    }, { category, periodo ->
        val items = mutableListOf<CompetencyView>()
        // A null listEva yields an empty list, and the dialog is still shown.
        category.listEva?.forEach {
            // Takes the first grade whose period matches. If none matches, qualification stays
            // null, so the competency is shown without a grade instead of being skipped.
            val qualification = it.listQuali?.firstOrNull { quali ->
                quali.period == periodo
            }
            // The first constructor argument keeps its default value
            items.add(
                CompetencyView(
                    description = it.descEva ?: "",
                    qualification = qualification?.qualification
                )
            )
        }
        navigator?.showEvaluationDialog(category, items, periodo)
    }, { course, periodo ->
        val items = mutableListOf<CompetencyView>()
        // Builds the list in the same way as the category callback, but from the course's
        // evaluations.
        course.evaluations?.forEach {
            val qualification = it.listQuali?.firstOrNull { quali ->
                quali.period == periodo
            }
            items.add(
                CompetencyView(
                    description = it.descEva ?: "",
                    qualification = qualification?.qualification
                )
            )
        }
        navigator?.showInternalCourseEvaluation(course, items, periodo)
    })

    val conductAdapter: ConductAnnualAdapter = ConductAnnualAdapter(arrayListOf()) { view, position ->
        navigator?.onConductClick(view, position)
    }

    val attendanceAdapter: AttendanceAnnualAdapter = AttendanceAnnualAdapter(arrayListOf()) { view, position ->
        navigator?.onAttendanceClick(view, position)
    }

    val statisticsAdapter: StatisticsNoteAdapter = StatisticsNoteAdapter(arrayListOf()) { view, position ->
        navigator?.onStatisticsClick(view, position)
    }

    fun loadQualifications() {
        // On success this indicator is turned off in QualificationSuccessRef.
        showLoading(true)
        // The arguments are passed in the order user code, username, token.
        val params = GetQualificationUseCase.Params(
            secure.getUserCode(),
            secure.username,
            secure.getToken()
        )
        // Failures go through the base class handler via a function reference, unlike the other
        // loaders, which pass handler objects.
        getQualifyUseCase(viewModelScope, params) { it.either(::handleUseCaseFailureFromBase, QualificationSuccessRef(this)) }
    }

    fun loadConduct() {
        showLoading(true)
        getConductUseCase(viewModelScope, GetConductAnnualUseCase.Params(secure.getUserCode()), ConductEitherHandler(this))
    }

    fun loadAttendance() {
        showLoading(true)
        getAttendanceUseCase(viewModelScope, GetAttendanceAnnualUseCase.Params(secure.getUserCode()), AttendanceEitherHandler(this))
    }

    fun loadStatistics() {
        showLoading(true)
        getStatisticsUseCase(viewModelScope, GetStatisticsUseCase.Params(secure.getUserCode()), StatisticsEitherHandler(this))
    }

    /** Downloads the report card of the current period. */
    fun downloadQualificationFile() {
        showLoading(true)
        // For example, a selected index of 2 is sent as "2". When nothing has been selected yet,
        // an empty string is sent instead.
        val params = GetDownloadQualificationFileUseCase.Params(selectedIndexLive.value?.toString() ?: "")
        getDownloadFileUseCase(viewModelScope, params) {
            // Failures reuse the annual-report failure handler. The success handler is expected to
            // end in handleSuccessDownloadQualificationFile.
            it.either(AnnualReportFailureRef(this), DownloadQualificationFileSuccessRef(this))
        }
    }

    /**
     * Wraps the raw body so that the same PDF check as handleDownloadResponse applies.
     */
    fun handleSuccessDownloadQualificationFile(body: ResponseBody) = handleDownloadResponse(DownloadResponse(body))

    fun handleDownloadResponse(data: DownloadResponse) {
        // The indicator is hidden before the type check, so it is cleared on both the save path
        // and the error path.
        showLoading(false)
        println("### EL RESPONSEBODY ES : ${data.body}")
        println("### EL RESPONSEBODY ES : ${data.contentType}")
        // The comparison ignores case, so "Application/PDF" also matches. Any other printed
        // content type leads to the download error.
        if (data.contentType.toString().equals("application/pdf", true)) {
            // The file name embeds the stored username, for example Libreta_<username>.pdf.
            navigator?.saveFile(data, "Libreta_${secure.username}.pdf")
        } else {
            navigator?.showDownloadError()
        }
    }

    private fun onQualificationResult(data: QualificationPrinEntity) {
        // Setting the value triggers qualificationLive to map the entity's notas into category
        // rows.
        qualificationData.value = data
        showLoading(false)
    }
}
