/*
 * Fetches the login configuration. The implementation creates a SessionService from Retrofit on
 * first use, then hands its getConfigLogin call to sessionCall along with the NetworkHandler. The
 * result is either a Failure or the response.
 */
package endpoints

import app.network.NetworkHandler
import app.network.api.SessionService
import app.network.endpoints.sessionCall
import config.ConfigLoginMainResponse
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

/** How the school's users sign in. */
interface ConfigEndPoints {
    suspend fun getConfigLogin(): Either<Failure, ConfigLoginMainResponse>

    class ConfigEndPointsImpl(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) : ConfigEndPoints {
        private val service by lazy { retrofit.create(SessionService::class.java) }

        override suspend fun getConfigLogin(): Either<Failure, ConfigLoginMainResponse> =
            sessionCall(networkHandler) { service.getConfigLogin() }
    }
}
