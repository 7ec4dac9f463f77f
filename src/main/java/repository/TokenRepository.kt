/*
 * Requests an access token for a client id, stores it in SecureStorage when the reply carries one,
 * and returns the status together with the token.
 */
package repository

import app.network.endpoints.TokenModule
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.token.TokenEntity
import preferences.SecureStorage

/** Asks for the app's access token and keeps it for the calls before sign-in. */
class TokenRepository(private val tokenModule: TokenModule, private val secure: SecureStorage) :
    pe.com.priririo.cubicol.domain.repository.TokenRepository {
    override suspend fun getToken(clientId: String): Either<Failure, TokenEntity> =
        when (val result = tokenModule.getToken(clientId)) {
            is Either.Left -> result
            is Either.Right -> {
                val token = result.b.datos?.accessToken
                // Saving does not look at the status: any non-null access token overwrites the
                // stored one. A missing token leaves the stored one in place and gives a null
                // token in the entity.
                if (token != null) secure.saveAccessToken(token)
                Either.Right(TokenEntity(result.b.status, token))
            }
        }
}
