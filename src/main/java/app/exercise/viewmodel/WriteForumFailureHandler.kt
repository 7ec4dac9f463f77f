/*
 * Passes a Failure unchanged to the view model's handleUseCaseFailureFromBase and adds no handling
 * of its own.
 */
package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.Failure

class WriteForumFailureHandler(private val viewModel: ExerciseDetailViewModel) :
    (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleUseCaseFailureFromBase(failure)
    }
}
