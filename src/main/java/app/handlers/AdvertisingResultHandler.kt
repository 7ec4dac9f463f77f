package app.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.advertising.AdvertisingMainEntity

/** Opens the advertising when it is current and has a URL; failures go to the base handling. */
class AdvertisingResultHandler(
    private val viewModel: MainViewModel
) : (Either<Failure, AdvertisingMainEntity>) -> Unit {

    override fun invoke(either: Either<Failure, AdvertisingMainEntity>) {
        // Failures go to the base handling and never reach the navigator.
        either.either(viewModel::handleUseCaseFailureFromBase) { result ->
            val datos = result.datos
            // vigente is compared to true, so null counts as not current. An empty URL also skips
            // opening.
            if (datos != null && datos.vigente == true && datos.url.isNotEmpty()) {
                // Nothing opens while navigator is null, and a null type is passed as "".
                viewModel.navigator?.openAdvertising(
                    datos.url,
                    datos.type ?: ""
                )
            }
        }
    }
}
