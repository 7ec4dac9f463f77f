/*
 * Forwards a use-case failure unchanged to the view model's base failure handling.
 */
package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.Failure

class FamilyTeacherAnswerFailureHandler(private val viewModel: ReviewTeacherAnswerViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleUseCaseFailureFromBase(failure)
    }
}
