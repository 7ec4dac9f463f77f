/*
 * Passes each use-case Failure straight to the view model's common failure handling.
 */
package app.courier2

import pe.com.priririo.cubicol.domain.entity.Failure

class ComposeFailureHandler(private val viewModel: CourierSendViewModel) :
    Function1<Failure, Unit> {
    override fun invoke(p1: Failure) {
        viewModel.handleUseCaseFailureFromBase(p1)
    }
}
