/*
 * Passes each record failure straight to the detail view model's shared failure handler.
 */
package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.Failure

class RecordFailureHandler(
    private val viewModel: ExerciseDetailViewModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleUseCaseFailureFromBase(failure)
    }
}
