/*
 * Forwards each use case Failure to the review view model's base failure handling.
 */
package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.Failure

class TeacherAnswerFailureHandler(private val receiver: ReviewTeacherAnswerViewModel) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        receiver.handleUseCaseFailureFromBase(it)
    }
}
