/*
 * Function object forwarding a failed record download to the view model's base failure handling.
 */
package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.Failure

class RecordDownloadFailureHandler(
    private val receiver: ExerciseDetailViewModel
) : Function1<Failure, Unit> {
    override fun invoke(p1: Failure) { receiver.handleUseCaseFailureFromBase(p1) }
}
