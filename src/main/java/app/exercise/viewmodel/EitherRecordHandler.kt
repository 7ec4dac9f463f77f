package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.Either

class EitherRecordHandler(
    private val view: ExerciseDetailViewModel
) : (Either) -> Unit {
    /**
     * A failure goes to the base handler; a record hides loading and fills recordClass.
     */
    override fun invoke(either: Either) {
        either.either(
            FailureFunctionRef(view),
            SuccessFunctionRef(view)
        )
    }
}
