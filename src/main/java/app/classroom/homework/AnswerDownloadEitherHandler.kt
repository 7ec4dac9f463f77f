/*
 * Routes a download result to the view model, for use wherever a function taking an Either of
 * Failure or DownloadResponse is expected.
 */
package app.classroom.homework

import network.DownloadResponse
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

class AnswerDownloadEitherHandler(private val presenter: ReviewTeacherAnswerViewModel) :
    (Either<Failure, DownloadResponse>) -> Unit {
    override fun invoke(either: Either<Failure, DownloadResponse>) {

        // Only the branch the Either holds runs: a failure goes on unchanged, and a success first
        // switches loading off and then publishes the response.
        either.either(
            { failure: Failure ->
                presenter.handleUseCaseFailureFromBase(failure)
            },
            { response: DownloadResponse ->
                presenter.showLoading(false)
                presenter.responseLiveData.value = response
            }
        )
    }
}
