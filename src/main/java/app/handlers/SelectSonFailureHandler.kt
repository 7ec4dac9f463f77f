/*
 * Passes a failure from the child list request to the view model's handleUseCaseFailureFromBase.
 */
package app.handlers

import pe.com.priririo.cubicol.domain.entity.Failure

class SelectSonFailureHandler(private val viewModel: MainViewModel) : Function1<Failure, Unit> {
    override fun invoke(failure: Failure) {
        viewModel.handleUseCaseFailureFromBase(failure)
    }
}
