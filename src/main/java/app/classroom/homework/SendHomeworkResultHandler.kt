/*
 * Routes a send result, failures to the base failure handling and successes to
 * handleSuccessMakeHomework, the same way MakeHomeworkResultHandler does.
 */
package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity

class SendHomeworkResultHandler(
    val viewModel: MakeHomeworkViewModel
) : (Either<Failure, MakeHomeworkPrinEntity>) -> Unit {
    override fun invoke(result: Either<Failure, MakeHomeworkPrinEntity>) {
        result.either(
            viewModel::handleUseCaseFailureFromBase,
            viewModel::handleSuccessMakeHomework
        )
    }
}
