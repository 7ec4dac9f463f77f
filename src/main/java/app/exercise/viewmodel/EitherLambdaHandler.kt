package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.Either

class EitherLambdaHandler(
    private val view: ExerciseDetailViewModel
) : (Either) -> Unit {
    /**
     * Passes both outcome handlers to Either.either, with the failure handler first.
     */
    override fun invoke(either: Either) {
        either.either(
            UseCaseFailureHandlerRef(view),
            DownloadFileHandlerRef(view)
        )
    }
}
