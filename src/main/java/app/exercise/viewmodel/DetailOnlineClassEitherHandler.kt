/*
 * Handles an online-class result for the detail view model. Failures go to the shared handler.
 * Otherwise loading is hidden, and only a status equal to "success", ignoring case, posts a
 * message and opens the link; any other status shows the log.
 */
package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.onlineClass.OnlineClassPrinEntity

class DetailOnlineClassEitherHandler(private val viewModel: ExerciseDetailViewModel) :
    (Either<Failure, OnlineClassPrinEntity>) -> Unit {
    override fun invoke(either: Either<Failure, OnlineClassPrinEntity>) {
        either
            .either(
                viewModel::handleUseCaseFailureFromBase
            ) { onlineClassPrinEntity ->
                with(viewModel) {
                    showLoading(false)
                    if (onlineClassPrinEntity.status.equals("success", true)) {
                        messageLiveData.postValue("success")
                        // A success with null datos still posts the message but opens nothing.
                        onlineClassPrinEntity.datos?.let {
                            navigator?.openLink(it.enlace ?: "")
                        }
                    } else {
                        navigator?.showError(onlineClassPrinEntity.log ?: "Enlace no valido")
                    }
                }
            }
    }
}
