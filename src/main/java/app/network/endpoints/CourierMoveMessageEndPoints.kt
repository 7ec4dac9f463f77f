/*
 * Passes a move request to CourierApi.moveMessages with all four strings unchanged. sessionCall
 * maps the outcome to the CourierMoveResult, or to a Failure when the device is offline, the
 * server returns an error code or empty body, or the call throws.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.CourierApi
import courier.CourierMoveResult
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

/** Moves the user's messages (ids joined by commas) from the folder destino to the folder status. */
interface CourierMoveMessageEndPoints {
    suspend fun moveMessages(token: String, ids: String, destino: String, status: String): Either<Failure, CourierMoveResult>

    class CourierMoveMessageEndPointsImpl(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) :
        CourierMoveMessageEndPoints {
        private val service by lazy { retrofit.create(CourierApi::class.java) }

        // ids is forwarded unchanged, so it must already be comma-joined as the interface comment
        // describes.
        override suspend fun moveMessages(token: String, ids: String, destino: String, status: String): Either<Failure, CourierMoveResult> =
            sessionCall(networkHandler) { service.moveMessages(token, ids, destino, status) }
    }
}
