/*
 * Declares the domain contract for checking the app version on offer and reporting this device's
 * version.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.checkApp.CheckAppMainEntity
import pe.com.priririo.cubicol.domain.entity.updateVersion.UpdateVersionMainEntity

interface AppVersionRepository {
    suspend fun checkApp(): Either<Failure, CheckAppMainEntity>

    /**
     * version and platform are passed as strings, and the answer carries only a status and a log.
     */
    suspend fun updateVersion(version: String, platform: String): Either<Failure, UpdateVersionMainEntity>
}
