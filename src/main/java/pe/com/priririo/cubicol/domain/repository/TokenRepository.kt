/*
 * Declares how a token is obtained for a client id, answering either a Failure or a TokenEntity.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.token.TokenEntity

interface TokenRepository {
    suspend fun getToken(clientId: String): Either<Failure, TokenEntity>
}
