/*
 * Splits a download result between DownloadFailureHandler and DownloadSuccessHandler, both built
 * on the same view model for each call.
 */
package app.courier2

import network.DownloadResponse
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

class DownloadEitherHandler(private val owner: CourierReadViewModel):Function1<Either<Failure, DownloadResponse>, Unit> {

    override fun invoke(either: Either<Failure, DownloadResponse>) {
        either.either(DownloadFailureHandler(owner), DownloadSuccessHandler(owner))
    }

}
