/*
 * Runs the same one-second-delayed exam-select call as the course version, but for the detail view
 * model. On success it hides loading and posts to vExamSelectLiveData.
 */
package app.exercise.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase

class DetailVExamSelectCoroutine(
    private val viewModel: ExerciseDetailViewModel,
    private val params: GetGalriTiaSelectUseCase.Params
) {
    suspend fun execute(scope: CoroutineScope) {
        // Runs before the use case is invoked, so no result can arrive sooner than one second
        // after execute starts.
        delay(1000)
        viewModel
            .getVExamSelectUseCase
            .invoke(scope, params) { either ->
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
}
