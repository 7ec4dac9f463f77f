/*
 * Splits an update-homework result: a Failure goes to a new UpdateHomeworkFailureHandler for the
 * view model, and a success entity goes to handleSuccessUpdateHomework on that same view model.
 */
package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity

class UpdateHomeworkEitherHandler(private val handler: MakeHomeworkViewModel) : (Either<Failure, MakeHomeworkPrinEntity>) -> Unit {
    override fun invoke(result: Either<Failure, MakeHomeworkPrinEntity>) {
        result.either(
            UpdateHomeworkFailureHandler(handler),
            handler::handleSuccessUpdateHomework
        )
    }
}
