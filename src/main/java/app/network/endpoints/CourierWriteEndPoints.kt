/*
 * Asks CourierApi.writeMessage for the message built from buzonOrigen, subject and message.
 * sessionCall returns Right with the CourierWriteResult, or a Left Failure when offline, on an
 * error code, on an empty body or on an exception.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.CourierApi
import courier.CourierWriteResult
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

/** The start of a new message, reply or forward, from the original message at the server. */
interface CourierWriteEndPoints {
    suspend fun writeMessage(buzonOrigen: String, subject: String, message: String): Either<Failure, CourierWriteResult>

    class CourierWriteEndPointsImpl(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) :
        CourierWriteEndPoints {
        private val service by lazy { retrofit.create(CourierApi::class.java) }

        override suspend fun writeMessage(buzonOrigen: String, subject: String, message: String): Either<Failure, CourierWriteResult> =
            sessionCall(networkHandler) { service.writeMessage(buzonOrigen, subject, message) }
    }
}
