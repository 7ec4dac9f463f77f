/*
 * Loads the user's calendar and the publications or exams behind a tapped calendar entry, then
 * turns each response into view data the screen can observe. Each use case callback writes a raw
 * entity into a private MutableLiveData. A switchMap over that source re-runs the matching mapper
 * inside a liveData block on Dispatchers.IO, so mapping stays off the main thread. The three
 * adapters are filled by the screen through the update methods, and their click callbacks go back
 * out through the navigator, which may be null.
 */
package calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.adapter.ActivityAdapter
import app.adapter.PublicationAdapter
import app.adapter.GalriTiaAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pe.com.priririo.cubicol.domain.entity.calendar.MyCalendarMainEntity
import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaSelectMainEntity
import pe.com.priririo.cubicol.domain.entity.publish.PublishPrinEntity
import pe.com.priririo.cubicol.domain.usecase.calendar.GetMyCalendarUseCase
import pe.com.priririo.cubicol.domain.usecase.publish.GetPublishUseCase
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.CalendarPublicationView
import pe.com.priririo.cubicol.model.MyActivityView
import preferences.SecureStorage
import calendarMarker.mapping.CalendarMarkerMapper
import publishCourse.mapping.PublishCourseMapper
import publish.mapping.PublishMapper
import exam.mapping.VirtualExamMapper

/**
 * Every request reads user, school, year and term ids from secure at call time, so each load uses
 * whatever those values are at that moment.
 */
class CalendarViewModel (
    private val useCase                           : GetMyCalendarUseCase,
    private val mapperMarker                      : CalendarMarkerMapper,
    private val getPublishCourseUseCase           : GetPublishUseCase,
    private val mapperPublishCourse               : PublishCourseMapper,
    private val mapperPublish                     : PublishMapper,
    private val getVExamSelectUseCase             : GetGalriTiaSelectUseCase,
    private val mapperVExamSelect                 : VirtualExamMapper,
    private val secure                            : SecureStorage
): BaseViewModel<CalendarNavigator>() {

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val _galriTiaSelect = MutableLiveData<GalriTiaSelectMainEntity>()
    /**
     * switchMap stops forwarding the previous liveData block once a new entity arrives, so an
     * older, slower mapping cannot overwrite a newer exam list.
     */
    val galriTiaSelect = _galriTiaSelect.switchMap {
        liveData(Dispatchers.IO) {
            val examView = mapperVExamSelect.map(it)
            emit(examView)
        }
    }

    /**
     * Set only by the two calendar success callbacks. Both markerEvents and attendance derive from
     * it, so one response updates both outputs.
     */
    private val _myCalendarEvents = MutableLiveData<MyCalendarMainEntity>()

    val markerEvents = _myCalendarEvents.switchMap {
        liveData(Dispatchers.IO) {
            val calendarView = mapperMarker.mapMarkerEvents(it)
            emit(calendarView)
        }
    }

    /**
     * Maps the same entity as markerEvents but on its own, and only while something observes
     * attendance.
     */
    val attendance = _myCalendarEvents.switchMap {
        liveData(Dispatchers.IO) {
            val calendarView = mapperMarker.mapAttendance(it)
            emit(calendarView)
        }
    }

    private val _publishForACourse = MutableLiveData<PublishPrinEntity>()

    val publishForACourse = _publishForACourse.switchMap {
        liveData(Dispatchers.IO) {
            // When publishDataEntity is null, the safe call passes null to mapPublishCourses
            // rather than failing here.
            val publishView = mapperPublishCourse.mapPublishCourses(it.publishDataEntity?.publishEntities)
            emit(publishView)
        }
    }

    private val _publish = MutableLiveData<PublishPrinEntity>()

    val publishList = _publish.switchMap {
        liveData(Dispatchers.IO) {
            val publishView = mapperPublish.mapPublishes(it.publishDataEntity?.publishEntities)
            emit(publishView)
        }
    }


    val activitiesAdapter = ActivityAdapter(arrayListOf())

    /**
     * The lambdas read navigator when a click happens, so clicks made while no navigator is
     * attached are dropped by the safe call.
     */
    val publicationsAdapter = PublicationAdapter(arrayListOf(), null, arrayListOf(),
        { item, position -> navigator?.onPublicationClick(item, position) },
        { msg -> navigator?.showMessage(msg)}
    )

    val examsAdapter = GalriTiaAdapter(arrayListOf(),
        { item -> navigator?.onExamClick(item) }
    )

    /**
     * clear then addAll replaces the contents in place, so the adapter instance the screen already
     * holds keeps working; an empty list leaves it empty.
     */
    fun updateActivities(activities: List<MyActivityView>) {
        with(activitiesAdapter) {
            items.clear()
            items.addAll(activities)
            refresh()
        }
    }

    /**
     * Both allItems and filteredItems receive the full list, so any earlier filter is dropped. The
     * empty state is only hidden here: an empty list leaves whatever the navigator last showed.
     */
    fun updatePublications(publications: List<CalendarPublicationView>) {
        println("### SE LLENA ACTIVIDADES DEL DIA")
        with(publicationsAdapter) {
            allItems.clear()
            filteredItems.clear()
            allItems.addAll(publications)
            filteredItems.addAll(publications)
            refresh()
        }
        if (publications.isNotEmpty()) {
            navigator?.showEmptyState(false)
        }
    }

    /**
     * The loader started here is stopped in every success and failure callback. A userType of FAM,
     * in any letter case, sends studentId as childId; any other type sends null.
     */
    fun getMyCalendar() {
        showLoading(true)
        if(secure.userType().equals("FAM", ignoreCase = true)){

            // 1. Configurar los parámetros para la familia, incluyendo el ID del hijo
            val params = GetMyCalendarUseCase.Params(
                secure.userId(),
                secure.schoolId(),
                secure.yearId(),
                secure.termId(),
                childId = secure.studentId()   // Agregar el ID del hijo
            )

            // 2. Llamar al caso de uso con los parámetros configurados
            useCase(viewModelScope, params) {
                it.either(::onFamilyCalendarFailure, ::onFamilyCalendarSuccess)
            }

        }else{
            val params = GetMyCalendarUseCase.Params(
                secure.userId(),
                secure.schoolId(),
                secure.yearId(),
                secure.termId(),
                null // No se necesita childId para estudiantes
            )

            useCase(viewModelScope, params) {
                it.either(::onCalendarFailure, ::onCalendarSuccess)
            }
        }

    }

    private fun onFamilyCalendarFailure(failure: Any) {
        showLoading(false)
    }

    private fun onFamilyCalendarSuccess(calendar: MyCalendarMainEntity) {
        showLoading(false)
        _myCalendarEvents.value = calendar
    }

    private fun onCalendarFailure(failure: Any) {
        showLoading(false)
    }

    private fun onCalendarSuccess(calendar: MyCalendarMainEntity) {
        showLoading(false)
        _myCalendarEvents.value = calendar
    }


    /**
     * selectLastDay runs 100 ms later on viewModelScope; if the view model is cleared within that
     * time, the coroutine is cancelled and nothing is selected.
     */
    fun autoSelectLastDay() {
        viewModelScope.launch {
            delay(100)
            navigator?.selectLastDay()
        }
    }

    /** The publication of the calendar opened: the course's publication of that id, none if it is gone. */
    fun loadPublishForACourse(item: CalendarPublicationView) {
        showLoading(true)
        val family = secure.userType().equals("FAM", ignoreCase = true)
        // A null idCourse is sent as an empty string. For a family user, userId also fills the
        // slot before item.id; otherwise that slot is null.
        val params = GetPublishUseCase.Params(
            secure.getSchoolUrl(), secure.userId(), secure.userType(), secure.studentId(), secure.schoolId(),
            secure.isActive(), secure.isVerified(), secure.isEnabled(), 1, "0",
            secure.getCampusCode(), "calendario", secure.getUserToken(), item.idCourse.orEmpty(), null,
            null, null, null, if (family) secure.userId() else null, item.id, null
        )
        getPublishCourseUseCase(viewModelScope, params) {
            // showLoading(false) runs before either branch, so the loader also stops on failure.
            // Success replaces _publishForACourse, which publishForACourse then maps.
            showLoading(false)
            it.either(::handleUseCaseFailureFromBase) { publish -> _publishForACourse.value = publish }
        }
    }

    /** The exams of the calendar exam's assignment. */
    fun loadGalriTiaSelect(item: CalendarPublicationView) {
        showLoading(true)
        val params = GetGalriTiaSelectUseCase.Params(secure.getTeacherId(), secure.getProfileId(), item.period, item.idAssign)
        getVExamSelectUseCase(viewModelScope, params) {
            showLoading(false)
            // Failures go to the base class handler; success feeds galriTiaSelect, which maps the
            // exams on the IO dispatcher.
            it.either(::handleUseCaseFailureFromBase) { exams -> _galriTiaSelect.value = exams }
        }
    }
}
