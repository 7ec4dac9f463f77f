/*
 * Fetches the login configuration and maps it to the domain entity. It keeps the status and, when
 * data is present, the Google-login flag and the token-revalidation flag. A failure is returned as
 * it came.
 */
package repository

import endpoints.ConfigEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.configLogin.ConfigLoginMainEntity

class ConfigLoginRepository(private val endPoints: ConfigEndPoints) :
    pe.com.priririo.cubicol.domain.repository.ConfigLoginRepository {
    override suspend fun getConfigLogin(): Either<Failure, ConfigLoginMainEntity> =
        when (val result = endPoints.getConfigLogin()) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                ConfigLoginMainEntity(
                    result.b.status,
                    result.b.datos?.let { ConfigLoginMainEntity.ConfigLoginDataEntity(it.flgLoginGoogle, it.flgRevalidaToken) }
                )
            )
        }
}
