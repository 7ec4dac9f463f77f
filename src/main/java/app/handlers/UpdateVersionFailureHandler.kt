package app.handlers

import pe.com.priririo.cubicol.domain.entity.Failure

/**
 * Hands an update version failure to the view model's common failure handling.
 */
class UpdateVersionFailureHandler : Function1<Failure, Unit> {
    val viewModel: MainViewModel

    constructor(viewModel: MainViewModel) {
        this.viewModel = viewModel
    }

    /**
     * The failure goes to the view model's shared failure handling.
     */
    override fun invoke(p1: Failure) {
        viewModel.handleUseCaseFailureFromBase(p1)
    }
}
