/*
 * Sends a composed message through CourierApi.sendMessage inside sessionCall. Every value,
 * including token and userId, comes from the caller. The answer is Right with the
 * CourierSendResult, or a Left Failure for no network, an error code, an empty body or an
 * exception.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.CourierApi
import courier.CourierSendResult
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

/** Sends a message (recipients joined by commas) with the attachments of the draft publicacion. */
interface CourierSendEndPoints {
    suspend fun sendMessage(
        token: String, userId: String, subject: String, message: String, to: String, cc: String, cco: String, publicacion: String
    ): Either<Failure, CourierSendResult>

    class CourierSendEndPointsImpl(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) :
        CourierSendEndPoints {
        private val service by lazy { retrofit.create(CourierApi::class.java) }

        // The class holds no session state beyond retrofit and networkHandler, so the caller must
        // supply token and userId on every call.
        override suspend fun sendMessage(
            token: String, userId: String, subject: String, message: String, to: String, cc: String, cco: String, publicacion: String
        ): Either<Failure, CourierSendResult> =
            sessionCall(networkHandler) { service.sendMessage(token, userId, subject, message, to, cc, cco, publicacion) }
    }
}
