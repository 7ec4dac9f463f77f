/*
 * Forwards any Failure unchanged to the view model's base failure handling, with no other step.
 */
package app.handlers

import pe.com.priririo.cubicol.domain.entity.Failure

class GenericFailureHandler(private val viewModel: MainViewModel) : Function1<Failure, kotlin.Unit> {
    override fun invoke(p: Failure) {
        viewModel.handleUseCaseFailureFromBase(p)
    }
}
