/*
 * Routes a record download result: the failure handler and success handler, both bound to the same
 * ExerciseDetailViewModel, are given to Either.either.
 */
package app.exercise.viewmodel

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

class RecordDownloadEitherHandler(
    private val view: ExerciseDetailViewModel
) : (Either<Failure, ResponseBody>) -> Unit {
    override fun invoke(either: Either<Failure, ResponseBody>) {
        either.either(
            RecordDownloadFailureHandler(view),
            RecordDownloadSuccessHandler(view)
        )
    }
}
