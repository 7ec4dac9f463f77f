/*
 * Forwards any check-app failure unchanged to the view model's base failure handling, with no
 * other step.
 */
package app.handlers

import pe.com.priririo.cubicol.domain.entity.Failure

// CheckApp Use Case result handler
class CheckAppFailureHandler(private val viewModel: MainViewModel) : Function1<Failure, kotlin.Unit> {
    override fun invoke(p: Failure) {
        viewModel.handleUseCaseFailureFromBase(p)
    }
}
