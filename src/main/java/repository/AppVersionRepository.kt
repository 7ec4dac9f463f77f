/*
 * Calls the app-version endpoints and turns their responses into domain entities. checkApp gives
 * the published version code, message and url, and updateVersion gives the status and log of a
 * version report for a platform. Failures from either call are passed through unchanged.
 */
package repository

import app.network.endpoints.AppVersionEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.checkApp.CheckAppMainEntity
import pe.com.priririo.cubicol.domain.entity.updateVersion.UpdateVersionMainEntity

class AppVersionRepository(private val endPoints: AppVersionEndPoints) :
    pe.com.priririo.cubicol.domain.repository.AppVersionRepository {
    /**
     * The status is kept either way, and the data part is null when the response has none.
     */
    override suspend fun checkApp(): Either<Failure, CheckAppMainEntity> =
        when (val result = endPoints.checkApp()) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                CheckAppMainEntity(
                    result.b.status,
                    result.b.datos?.let { CheckAppMainEntity.CheckAppDataEntity(it.version_code, it.mensaje, it.url) }
                )
            )
        }

    /**
     * Only status and log are read from the response.
     */
    override suspend fun updateVersion(version: String, platform: String): Either<Failure, UpdateVersionMainEntity> =
        when (val result = endPoints.updateVersion(version, platform)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(UpdateVersionMainEntity(result.b.status, result.b.log))
        }
}
