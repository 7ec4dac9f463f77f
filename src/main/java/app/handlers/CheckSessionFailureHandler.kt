package app.handlers

import pe.com.priririo.cubicol.domain.entity.Failure

/** Passes a failure on to the view model's base failure handling. */
class CheckSessionFailureHandler(
    private val viewModel: MainViewModel
) : (Failure) -> Unit {

    /**
     * Exists so the base failure handling can be passed wherever a (Failure) -> Unit callback is
     * expected.
     */
    override fun invoke(failure: Failure) {
        viewModel.handleUseCaseFailureFromBase(failure)
    }
}
