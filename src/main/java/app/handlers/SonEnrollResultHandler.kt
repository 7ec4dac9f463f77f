package app.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

/** Hides the loading and notifies the navigator once the son's enrollment has changed. */
class SonEnrollResultHandler(
    private val viewModel: MainViewModel
) : (Either<Failure, String>) -> Unit {

    override fun invoke(either: Either<Failure, String>) {
        // Loading is hidden only on success. The failure branch does not touch it here.
        either.either(viewModel::handleUseCaseFailureFromBase) {
            viewModel.showLoading(false)
            // Nothing is notified while navigator is null.
            viewModel.navigator?.onSonEnrollSuccess()
        }
    }
}
