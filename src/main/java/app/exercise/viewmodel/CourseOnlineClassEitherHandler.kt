/*
 * Routes an online-class result into the course view model. A Left goes to the shared failure
 * handler. A Right hides loading and then either shows the entity's log or opens its link, passing
 * the extra string along.
 */
package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.onlineClass.OnlineClassPrinEntity

class CourseOnlineClassEitherHandler(private val viewModel: ExerciseCourseViewModel, private val extra: String) :
    (Either<Failure, OnlineClassPrinEntity>) -> Unit {
    override fun invoke(either: Either<Failure, OnlineClassPrinEntity>) {
        either
            .either(
                viewModel::handleUseCaseFailureFromBase
            ) { onlyClassEntity ->
                with(viewModel) {
                    // Set before the status check, so it reads "success" even when the status
                    // turns out to be failure.
                    error.value = "success"
                    showLoading(false)
                    // A failure status shows its message and opens no link.
                    if (onlyClassEntity.status.equals("failure", true)) {
                        navigator?.showLinkError(onlyClassEntity.log ?: "Enlace no valido")
                    } else onlyClassEntity.datos?.let {
                        navigator?.openClassLink(it.enlace ?: "", extra)
                    }
                }
            }
    }
}
