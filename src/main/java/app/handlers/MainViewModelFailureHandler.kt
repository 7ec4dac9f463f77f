/*
 * Passes every use-case Failure unchanged to the view model's base failure handling.
 */
package app.handlers

import pe.com.priririo.cubicol.domain.entity.Failure

internal class MainViewModelFailureHandler(private val viewModel: MainViewModel) : (Failure) -> Unit {

    override fun invoke(failure: Failure) = viewModel.handleUseCaseFailureFromBase(failure)
}
