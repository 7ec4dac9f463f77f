package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.editHomework.EditHomeworkMainEntity

class EitherEditHandler(private val presenter: ReviewHomeworkViewModel) :
    Function1<Either<Failure, EditHomeworkMainEntity>, Unit> {
    override fun invoke(input: Either<Failure, EditHomeworkMainEntity>) {
        // Left goes to the shared failure handler, and Right (the edited homework entity) goes to
        // editHomeworkObserver.
        input.either(
            presenter::handleUseCaseFailureFromBase,
            presenter::editHomeworkObserver
        )
    }
}
