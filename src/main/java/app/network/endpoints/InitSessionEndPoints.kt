/*
 * Posts the school id through SessionService.initSession and returns Right with the
 * InitSessionResponse. When offline, sessionCall returns NoNetworkDetected without sending a
 * request; it returns other Failures for an error code, an empty body or an exception.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.SessionService
import init.InitSessionResponse
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

/** The school a session starts for, by its id. */
interface InitSessionEndPoints {
    suspend fun initSession(schoolId: String): Either<Failure, InitSessionResponse>

    class InitSessionEndPointsImpl(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) :
        InitSessionEndPoints {
        private val service by lazy { retrofit.create(SessionService::class.java) }

        override suspend fun initSession(schoolId: String): Either<Failure, InitSessionResponse> =
            sessionCall(networkHandler) { service.initSession(schoolId) }
    }
}
