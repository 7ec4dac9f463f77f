/*
 * Forwards an update failure unchanged to the make-homework view model's base failure handling.
 */
package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.Failure

class UpdateHomeworkFailureHandler(
    val viewModel: MakeHomeworkViewModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleUseCaseFailureFromBase(failure)
    }
}
