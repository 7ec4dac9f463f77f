/*
 * Drives an attendance screen. It fetches the student's attendance and the current period list
 * through two use cases, using identifiers read from secure storage, and publishes the results as
 * LiveData. Each successful attendance result is written to one source, from which two switchMap
 * streams map state types and records on the IO dispatcher. Period results flow the same way
 * through a third stream. The adapter callbacks call the navigator only when one is set.
 */
package attendance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.adapter.AttendanceAdapter
import app.adapter.AttendanceTypeAdapter
import app.adapter.PeriodAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import attendance.mapping.AttendanceMapper
import kotlinx.coroutines.Dispatchers
import session.mapping.PeriodMapper
import pe.com.priririo.cubicol.domain.entity.attendance.AttendancePrinEntity
import pe.com.priririo.cubicol.domain.entity.dorneTec.VCPeriodPrinEntity
import pe.com.priririo.cubicol.domain.usecase.attendance.GetAttendanceUseCase
import pe.com.priririo.cubicol.domain.usecase.dorneTec.GetVCPeriodUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.AttendanceTypeView
import pe.com.priririo.cubicol.model.AttendanceView
import preferences.SecureStorage

class AttendanceViewModel(private val getAttendanceUseCase: GetAttendanceUseCase, private val mapper: AttendanceMapper,
                          private val getVCPeriodUseCase: GetVCPeriodUseCase, private val mapperPeriod: PeriodMapper,
                          private val secure: SecureStorage) : BaseViewModel<AttendanceNavigator>(){

    private val queryInput: MutableLiveData<String> = MutableLiveData()
    val query: LiveData<String> = queryInput

    private val emptyLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val isEmpty: LiveData<Boolean> = emptyLiveData

    private val attendanceResult: MutableLiveData<AttendancePrinEntity> = MutableLiveData()
    /**
     * With switchMap, each new entity starts a fresh liveData block and drops the previous one, so
     * observers get only the latest entity's mapping.
     */
    val attendanceStateData: LiveData<ArrayList<AttendanceTypeView>> = attendanceResult.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapper.mapAttendanceStates(it.assistanceStateEntities))
        }
    }
    /**
     * Shares its source with attendanceStateData, so one success feeds both lists, each mapped
     * separately.
     */
    val attendanceData: LiveData<ArrayList<AttendanceView>> = attendanceResult.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapper.mapAttendance(it.attendanceEntity))
        }
    }

    init {
        // the mapped result is not kept
        attendanceStateData.map { it }
    }

    private val periodResult: MutableLiveData<VCPeriodPrinEntity> = MutableLiveData()
    /**
     * mapPeriods receives null when datos or its periodos is missing.
     */
    val period = periodResult.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapperPeriod.mapPeriods(it.datos?.periodos))
        }
    }

    /**
     * Each lambda uses a safe call on navigator, so events are dropped while no navigator is
     * attached.
     */
    val periodAdapter = PeriodAdapter(ArrayList(), {
        navigator?.refresh()
    }, {
        navigator?.onPeriodsLoaded(it)
    }, {
        navigator?.showAttendance(it)
    }, { item, isChecked, position ->
        navigator?.openPeriod(item, isChecked, position)
    })

    val attendanceTypeAdapter = AttendanceTypeAdapter(ArrayList()) { model, position ->
        navigator?.onAttendanceTypeClicked(model, position)
    }

    val searchAdapter = AttendanceAdapter(ArrayList()) {
        navigator?.onSearchChecked(it)
    }

    fun filterByQuery(st: String) {
        // An empty query gives back every record.
        searchAdapter.filter.filter(st)
    }

    fun loadAttendance() {
        // Student code, campus id and year are read from storage on every call. Failures go to the
        // base handler and successes go to handleUseCaseSuccess. No loading indicator is shown
        // here.
        getAttendanceUseCase(viewModelScope, GetAttendanceUseCase.Params(secure.getStudentCode(),
            secure.getCampusId(), secure.getYear())) {result ->
            result.either(::handleUseCaseFailureFromBase, ::handleUseCaseSuccess)
        }
    }

    fun loadPeriod() {
        // The indicator is switched off again only in handleUseCaseVCPeriod, on success.
        showLoading(true)
        getVCPeriodUseCase(viewModelScope, GetVCPeriodUseCase.Params(secure.getActualPeriodId())){result ->
            result.either(::handleUseCaseFailureFromBase, ::handleUseCaseVCPeriod)
        }
    }

    fun reloadAttendanceUseCase() {
        viewModelScope.launch {
            // short pause before both requests are sent again
            delay(800)
            // Period is requested first, which turns the loading indicator on again.
            loadPeriod()
            loadAttendance()
        }
    }

    fun setupActualPeriod() {
        viewModelScope.launch {
            // Because this runs in viewModelScope, clearing the ViewModel during the 700 ms wait
            // cancels the navigator call.
            delay(700)
            navigator?.onPeriodSetupFinished()
        }
    }

    private fun handleUseCaseSuccess(entity: AttendancePrinEntity) {
        attendanceResult.value = entity
        // The flag is true for a null or empty list. For example, zero records sets isEmpty to
        // true while the mapped streams still emit an empty result.
        emptyLiveData.value = entity.attendanceEntity.isNullOrEmpty()
    }

    private fun handleUseCaseVCPeriod(entity: VCPeriodPrinEntity) {
        showLoading(false)
        // Setting this value triggers the period stream.
        periodResult.value = entity
    }
}
