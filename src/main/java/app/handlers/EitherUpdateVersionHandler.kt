package app.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.updateVersion.UpdateVersionMainEntity

/**
 * Routes the update version result to the failure handler or to the logger.
 */
class EitherUpdateVersionHandler : Function1<Either<Failure, UpdateVersionMainEntity>, Unit> {
    val viewModel: MainViewModel

    constructor(viewModel: MainViewModel) {
        this.viewModel = viewModel
    }

    /**
     * The failure goes to the first handler and the update data to the logger.
     */
    override fun invoke(p1: Either<Failure, UpdateVersionMainEntity>) {
        p1.either(UpdateVersionFailureHandler(viewModel), UpdateVersionLogger)
    }
}
