/*
 * Handles an exam-select result for the detail view model without any delay. Failures go to the
 * shared handler. Successes hide loading and post to vExamSelectLiveData, as
 * DetailVExamSelectCoroutine does after its wait.
 */
package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaSelectMainEntity

class DetailVExamSelectEitherHandler(private val viewModel: ExerciseDetailViewModel) :
    (Either<Failure, GalriTiaSelectMainEntity>) -> Unit {
    override fun invoke(either: Either<Failure, GalriTiaSelectMainEntity>) {
        either
            .either(
                viewModel::handleUseCaseFailureFromBase
            ) { vExamSelectPrinEntity ->
                with(viewModel) {
                    showLoading(false)
                    vExamSelectLiveData.postValue(vExamSelectPrinEntity)
                }
            }

    }

}
