package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.editHomework.EditHomeworkMainEntity

/**
 * Routes failures to the base handler and successes to editHomeworkObserver on the review
 * view model.
 */
class EditHomeworkResultHandler(
    val viewModel: ReviewHomeworkViewModel
) : (Either<Failure, EditHomeworkMainEntity>) -> Unit {
    override fun invoke(result: Either<Failure, EditHomeworkMainEntity>) {
        result.either(viewModel::handleUseCaseFailureFromBase, viewModel::editHomeworkObserver)
    }
}
