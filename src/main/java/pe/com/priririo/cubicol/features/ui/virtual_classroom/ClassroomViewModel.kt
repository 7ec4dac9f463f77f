/*
 * Asks for two independent lists each time loadCourses is called: the courses for the profile id
 * kept in SecureStorage, and the periods for the stored current period id. Both requests run in
 * viewModelScope and may finish in either order. Each success is mapped and posted to its
 * LiveData, and each failure goes to the base failure handler.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import course.mapping.CourseMapper
import pe.com.priririo.cubicol.domain.usecase.course.GetCourseUseCase
import pe.com.priririo.cubicol.domain.usecase.dorneTec.GetVCPeriodUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.PeriodView
import preferences.SecureStorage
import session.mapping.PeriodMapper

/** The courses of the student the session is about, and the periods whose units a course is opened at. */
class ClassroomViewModel(
    private val getCourseUseCase: GetCourseUseCase,
    private val mapper: CourseMapper,
    val secure: SecureStorage,
    private val getVCPeriodUseCase: GetVCPeriodUseCase,
    private val mapperPeriod: PeriodMapper
) : BaseViewModel<Any>() {
    val courses = MutableLiveData<List<CourseView>>()
    /**
     * Stays null until the period request succeeds; until then a course tap in ClassroomFragment
     * opens the course with no unit choice.
     */
    val periods = MutableLiveData<List<PeriodView>?>()

    fun loadCourses() {
        showLoading(true)
        getCourseUseCase(viewModelScope, GetCourseUseCase.Params(secure.getProfileId())) { result ->
            result.either(::handleUseCaseFailureFromBase) {
                // The loading state is cleared by the course answer only, not by the period
                // answer.
                showLoading(false)
                courses.value = mapper.map(it.datos)
            }
        }
        getVCPeriodUseCase(viewModelScope, GetVCPeriodUseCase.Params(secure.getActualPeriodId())) { result ->
            result.either(::handleUseCaseFailureFromBase) { periods.value = mapperPeriod.mapPeriods(it.datos?.periodos) }
        }
    }
}
