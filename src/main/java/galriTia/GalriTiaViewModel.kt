/*
 * Holds screen state for periods and exams. Each load method builds use case parameters from
 * values in secure storage, shows loading and runs the use case on viewModelScope. A failure
 * result is passed to base failure handling. A success result hides loading and sets one of three
 * input LiveData fields. Each input is switch-mapped into a result LiveData that runs its mapper
 * on Dispatchers.IO, so a newer input replaces the earlier source. Adapter callbacks forward
 * period and exam clicks to the navigator when one is attached.
 */
package galriTia

import app.adapter.ExamListAdapter
import app.adapter.PeriodAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import exam.mapping.ExamMapper
import exam.mapping.VirtualExamMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaMainEntity
import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaSelectMainEntity
import pe.com.priririo.cubicol.domain.entity.dorneTec.VCPeriodPrinEntity
import pe.com.priririo.cubicol.domain.usecase.dorneTec.GetVCPeriodUseCase
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.GalriTiaView
import session.mapping.PeriodMapper
import preferences.SecureStorage

class GalriTiaViewModel( private val getVCPeriodUseCase: GetVCPeriodUseCase,
                           private val getVExamUseCase: GetGalriTiaUseCase,
                           private val getVExamSelectUseCase: GetGalriTiaSelectUseCase,
                           private val mapperPeriod: PeriodMapper,
                           private val mapperVExam: ExamMapper,
                           private val mapperVExamSelect: VirtualExamMapper,
                           private val secure: SecureStorage) : BaseViewModel<GalriTiaNavigator>() {

    /**
     * The field is private, so only this class can write it; observers outside get it through
     * message as read-only.
     */
    private val mutableMessage = MutableLiveData<String?>()
    val message: LiveData<String?> = mutableMessage
    val vcPeriodLiveData = MutableLiveData<VCPeriodPrinEntity>()
    /**
     * The mapper runs once a value is set and the result is observed. A null datos or periodos
     * passes null to mapPeriods, which then decides what an empty result looks like.
     */
    val vcPeriodResult = Transformations.switchMap(vcPeriodLiveData) { input ->
        liveData(context = Dispatchers.IO) {
            val entity = input.datos?.periodos
            val rs = mapperPeriod.mapPeriods(entity)
            emit(rs)
        }
    }
    val examLiveData = MutableLiveData<GalriTiaMainEntity>()
    /**
     * The whole entity is mapped here, while the period stream first takes datos.periodos.
     */
    val examResult = Transformations.switchMap(examLiveData) { input ->
        liveData(context = Dispatchers.IO) {
            val rs = mapperVExam.mapExam(input)
            emit(rs)
        }
    }
    val examSelectLiveData = MutableLiveData<GalriTiaSelectMainEntity>()
    val examSelectResult = Transformations.switchMap(examSelectLiveData) { input ->
        liveData(context = Dispatchers.IO) {
            val rs = mapperVExamSelect.map(input)
            emit(rs)
        }
    }

    /**
     * The position and list callbacks are no-ops. Select and toggle go to the navigator, and a
     * null navigator means the click is ignored through the safe call.
     */
    val periodAdapter: PeriodAdapter = PeriodAdapter(
        arrayListOf(),
        NoOpIntHandler,
        NoOpListHandler,
        { period -> navigator?.onPeriodSelected(period) },
        { item, isChecked, position -> navigator?.onPeriodToggled(item, isChecked, position)}
    )
    val examAdapter: ExamListAdapter = ExamListAdapter(arrayListOf()) {
        exam -> navigator?.onExamSelected(exam)
    }
    /** The periods of the year, for the current period of the session. */
    fun loadPeriods() {
        showLoading(true)
        // The period id is read at call time. On success VCPeriodResultHandler hides the loading
        // shown here. On failure, loading is left to handleUseCaseFailureFromBase.
        getVCPeriodUseCase(viewModelScope, GetVCPeriodUseCase.Params(secure.getActualPeriodId()), VCPeriodResultHandler(this))
    }

    /** The exams of a listed exam's assignment in its period, with their attempts. */
    fun loadExamSelect(exam: GalriTiaView) {
        showLoading(true)
        // The arguments are positional: teacher id, profile id, the listed exam's period, then its
        // assignment id.
        val params = GetGalriTiaSelectUseCase.Params(secure.getTeacherId(), secure.getProfileId(), exam.period, exam.idAssign)
        getVExamSelectUseCase(viewModelScope, params, ExamSelectResultHandler(this))
    }

    /**
     * Loads the exams for the given period using the stored user id and user code. The result is
     * handled by an inline lambda with the same failure and success split as the handler classes.
     */
    fun loadExams(period: String) {
        val token = secure.getToken()
        println("#### EL CODIGO ES: ${secure.getUserCode()}")
        if (token.startsWith("FAM", true)) {
        }
        val code = secure.getUserCode()
        showLoading(true)
        val params = GetGalriTiaUseCase.Params(secure.getUserId(), code, period, null)
        getVExamUseCase(viewModelScope, params) {
            it.either({ failure -> handleUseCaseFailureFromBase(failure) }, { entity ->
                showLoading(false)
                // Setting value starts examResult's switchMap, which maps the entity off the main
                // thread.
                examLiveData.value = entity
            })
        }
    }
    private suspend fun CoroutineScope.executeGetGalriTiaSelectUseCase(params: GetGalriTiaSelectUseCase.Params) {
        delay(1000)
        getVExamSelectUseCase(this, params) {
            it.either({ failure -> handleUseCaseFailureFromBase(failure) }, { entity ->
                showLoading(false)
                examSelectLiveData.value = entity
            })
        }
    }
    /**
     * This stateless singleton fills a PeriodAdapter callback slot that this screen does not act
     * on.
     */
    object NoOpIntHandler : (Int) -> Unit {
        override fun invoke(position: Int) {
            // Do nothing
        }
    }

    object NoOpListHandler : (List<Any>) -> Unit {
        override fun invoke(items: List<Any>) {
            // Do nothing
        }
    }

}
