package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.onlineClassRecord.OnlineClassRecordMainEntity

class EitherRecordHandler(
    private val view: ExerciseDetailViewModel
) : (Either<Failure, OnlineClassRecordMainEntity>) -> Unit {
    /**
     * A failure goes to the base handler; a record hides loading and fills recordClassLiveData.
     */
    override fun invoke(either: Either<Failure, OnlineClassRecordMainEntity>) {
        either.either(
            RecordFailureHandler(view),
            RecordSuccessHandler(view)
        )
    }
}
