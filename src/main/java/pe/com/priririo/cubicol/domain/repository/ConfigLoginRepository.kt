/*
 * Declares fetching how sign-in is configured.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.configLogin.ConfigLoginMainEntity

interface ConfigLoginRepository {
    /**
     * Takes no arguments and returns Either, with the configuration entity on the right.
     */
    suspend fun getConfigLogin(): Either<Failure, ConfigLoginMainEntity>
}
