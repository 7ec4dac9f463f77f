package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.Either

class EitherResultHandler(private val handler: MakeHomeworkViewModel) : (Either<Any, Any>) -> Unit {
    override fun invoke(result: Either<Any, Any>) {
        result.either(
            UpdateHomeworkFailureHandler(handler),
            handler::handleSuccessUpdateHomework
        )
    }
}
