/*
 * Requests a token for clientId from SessionService.getToken inside sessionCall and returns Right
 * with the TokenResponse or a Left Failure. When the device is offline, no request is made and the
 * result is NoNetworkDetected.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.SessionService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit
import token.TokenResponse

/** The app's access token, asked of the backend before a session starts. */
interface TokenModule {
    suspend fun getToken(clientId: String): Either<Failure, TokenResponse>

    class TokenImpl(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) : TokenModule {
        private val service by lazy { retrofit.create(SessionService::class.java) }

        override suspend fun getToken(clientId: String): Either<Failure, TokenResponse> =
            sessionCall(networkHandler) { service.getToken(clientId) }
    }
}
