package pe.com.priririo.cubicol.features.ui.virtual_classroom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import course.mapping.CourseMapper
import pe.com.priririo.cubicol.domain.usecase.course.GetCourseUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.CourseView
import preferences.SecureStorage

/** The courses of the student the session is about. */
class ClassroomViewModel(
    private val getCourseUseCase: GetCourseUseCase,
    private val mapper: CourseMapper,
    val secure: SecureStorage
) : BaseViewModel<Any>() {
    val courses = MutableLiveData<List<CourseView>>()

    fun loadCourses() {
        showLoading(true)
        getCourseUseCase(viewModelScope, GetCourseUseCase.Params(secure.getProfileId())) { result ->
            result.either(::handleUseCaseFailureFromBase) {
                showLoading(false)
                courses.value = mapper.map(it.datos)
            }
        }
    }
}
