/*
 * Gets a token for one client id from the token repository and returns its Either of failure or
 * token unchanged.
 */
package pe.com.priririo.cubicol.domain.usecase.token

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.token.TokenEntity
import pe.com.priririo.cubicol.domain.repository.TokenRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetTokenUseCase(private val repository: TokenRepository) : UseCase<TokenEntity, GetTokenUseCase.Params>() {
    /**
     * clientId is the only input and is not checked.
     */
    data class Params(val clientId: String)

    override suspend fun run(params: Params): Either<Failure, TokenEntity> = repository.getToken(params.clientId)
}
