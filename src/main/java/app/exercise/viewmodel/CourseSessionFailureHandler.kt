/*
 * Forwards each session failure unchanged to the course view model's shared failure handler.
 */
package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.Failure

class CourseSessionFailureHandler(private val viewModel: ExerciseCourseViewModel) :
    (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleUseCaseFailureFromBase(failure)
    }

}
