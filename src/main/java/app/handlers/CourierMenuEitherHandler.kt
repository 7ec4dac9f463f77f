package app.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.menu.CourierMenuPrinEntity

/**
 * Routes the courier menu result to the failure handler or to the courier menu source.
 */
class CourierMenuEitherHandler : Function1<Either<Failure, CourierMenuPrinEntity>, Unit> {
    val viewModel: MainViewModel

    constructor(viewModel: MainViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Either takes the failure handler first and the success handler second. New handler objects
     * are built on each call.
     */
    override fun invoke(p1: Either<Failure, CourierMenuPrinEntity>) {
        p1.either(GenericFailureHandler(viewModel), CourierMenuSuccessHandler(viewModel))
    }
}
