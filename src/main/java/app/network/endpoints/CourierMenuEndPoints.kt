/*
 * Fetches the mail folder menu through MainService inside sessionCall. sessionCall checks
 * connectivity first, then returns Right with the body, or a Left Failure for an error code, an
 * empty body or an exception.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.MainService
import courier.CourierMenuResponse
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

/** The signed-in user's mail folders with their unread counts. */
interface CourierMenuEndPoints {
    suspend fun getCourierMenu(): Either<Failure, CourierMenuResponse>

    class CourierMenuEndPointsImpl(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) :
        CourierMenuEndPoints {
        // Built lazily, so creating the endpoint object makes no Retrofit proxy until the first
        // call needs one.
        private val service by lazy { retrofit.create(MainService::class.java) }

        override suspend fun getCourierMenu(): Either<Failure, CourierMenuResponse> =
            sessionCall(networkHandler) { service.getCourierMenu() }
    }
}
