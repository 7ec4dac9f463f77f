/*
 * Passes a download Either to ReviewHomeworkViewModel. A Left Failure goes to
 * handleUseCaseFailureFromBase, and a Right DownloadResponse goes to handleUseCaseDownloadFile.
 */
package app.classroom.homework

import network.DownloadResponse
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

class HomeworkDownloadEitherHandler(private val presenter: ReviewHomeworkViewModel) :
    Function1<Either<Failure, DownloadResponse>, Unit> {
    override fun invoke(input: Either<Failure, DownloadResponse>) {
        input.either(
            presenter::handleUseCaseFailureFromBase,
            presenter::handleUseCaseDownloadFile
        )
    }
}
