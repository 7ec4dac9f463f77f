/*
 * Waits one second, then runs the exam-select use case in the given scope. A failure goes to the
 * shared handler; a success hides loading and posts its result.
 */
package app.exercise.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase

class CourseVExamSelectCoroutine(private val viewModel: ExerciseCourseViewModel, private val params: GetGalriTiaSelectUseCase.Params) {
    suspend fun execute(scope: CoroutineScope) {
        // delay suspends and is cancellable, so cancelling the scope during this second means the
        // use case never starts.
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
                            // Result goes to galriTiaLive after loading is hidden.
                            galriTiaLive.postValue(vExamSelectPrinEntity)
                        }
                    }
            }
    }
}
