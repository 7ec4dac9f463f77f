/*
 * Sends a failed download to the view model's shared base failure handling, and does nothing else.
 */
package app.courier2

class DownloadFailureHandler(private val viewModel: CourierReadViewModel) : (pe.com.priririo.cubicol.domain.entity.Failure) -> Unit {
    override operator fun invoke(it: pe.com.priririo.cubicol.domain.entity.Failure) {
        viewModel.handleUseCaseFailureFromBase(it)
    }
}
