/*
 * Forwards a show-homework failure unchanged to the review view model's base failure handling.
 */
package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.Failure

class ShowHomeworkFailureHandler(
    private val viewModel: ReviewHomeworkViewModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleUseCaseFailureFromBase(failure)
    }
}
