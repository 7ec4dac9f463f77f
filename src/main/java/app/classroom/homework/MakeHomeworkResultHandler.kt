/*
 * Turns a make-homework use-case result into view model calls: a failure goes to the base failure
 * handling and a success to handleSuccessMakeHomework.
 */
package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity

class MakeHomeworkResultHandler(
    val viewModel: MakeHomeworkViewModel
) : (Either<Failure, MakeHomeworkPrinEntity>) -> Unit {
    override fun invoke(result: Either<Failure, MakeHomeworkPrinEntity>) {
        result.either(
            viewModel::handleUseCaseFailureFromBase,
            viewModel::handleSuccessMakeHomework
        )
    }
}
