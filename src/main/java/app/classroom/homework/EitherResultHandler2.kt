package app.classroom.homework

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

class EitherResultHandler2(private val presenter: ReviewTeacherAnswerViewModel) :
    (Either<Failure, ResponseBody>) -> Unit {
    override fun invoke(either: Either<Failure, ResponseBody>) {

        // Failure goes to the base failure handling; on success, loading is hidden before the body
        // is handed to responseLiveData.
        either.either(
            { failure: Failure ->
                presenter.handleUseCaseFailureFromBase(failure)
            },
            { response: ResponseBody ->
                presenter.showLoading(false)
                presenter.responseLiveData.j(response)
            }
        )
    }
}
