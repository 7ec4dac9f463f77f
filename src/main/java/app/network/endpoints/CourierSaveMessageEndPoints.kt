/*
 * Forwards a draft's subject, body, recipient lists and publicacion to CourierApi.saveMessage
 * inside sessionCall. The result is Right with the CourierSaveResult, or a Left Failure when
 * offline, on an error code, on an empty body or on an exception.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.CourierApi
import courier.CourierSaveResult
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

/** Saves the draft publicacion ("" for a new one) in the drafts folder. */
interface CourierSaveMessageEndPoints {
    suspend fun saveMessage(subject: String, message: String, to: String, cc: String, cco: String, publicacion: String): Either<Failure, CourierSaveResult>

    class CourierSaveMessageEndPointsImpl(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) :
        CourierSaveMessageEndPoints {
        private val service by lazy { retrofit.create(CourierApi::class.java) }

        // All six arguments are Strings passed by position, so swapping to, cc or cco here would
        // still compile and would send recipients in the wrong fields.
        override suspend fun saveMessage(subject: String, message: String, to: String, cc: String, cco: String, publicacion: String): Either<Failure, CourierSaveResult> =
            sessionCall(networkHandler) { service.saveMessage(subject, message, to, cc, cco, publicacion) }
    }
}
