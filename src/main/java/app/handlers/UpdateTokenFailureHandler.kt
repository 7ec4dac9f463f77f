/*
 * Sends any token-renewal failure straight to the view model's base failure handling.
 */
package app.handlers

import pe.com.priririo.cubicol.domain.entity.Failure

// UpdateToken Use Case result handler
class UpdateTokenFailureHandler(private val viewModel: MainViewModel) : Function1<Failure, kotlin.Unit> {
    override fun invoke(p: Failure) {
        viewModel.handleUseCaseFailureFromBase(p)
    }
}
