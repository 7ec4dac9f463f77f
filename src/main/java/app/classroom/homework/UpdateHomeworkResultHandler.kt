/*
 * Routes an update result, failures to the base failure handling and successes to
 * handleSuccessUpdateHomework, which also flags the saved reload object.
 */
package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity

class UpdateHomeworkResultHandler(
    val viewModel: MakeHomeworkViewModel
) : (Either<Failure, MakeHomeworkPrinEntity>) -> Unit {
    override fun invoke(result: Either<Failure, MakeHomeworkPrinEntity>) {
        result.either(
            viewModel::handleUseCaseFailureFromBase,
            viewModel::handleSuccessUpdateHomework
        )
    }
}
