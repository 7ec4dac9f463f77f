/*
 * Sends the app's version and platform to the version repository and returns its answer unchanged.
 */
package pe.com.priririo.cubicol.domain.usecase.updateVersion

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.updateVersion.UpdateVersionMainEntity
import pe.com.priririo.cubicol.domain.repository.AppVersionRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Reports the version of the app this device runs. */
class GetUpdateVersionUseCase(private val repository: AppVersionRepository) :
    UseCase<UpdateVersionMainEntity, GetUpdateVersionUseCase.Params>() {
    /**
     * Both are plain strings passed in order, version first; no format is checked here.
     */
    data class Params(val version: String, val platform: String)

    override suspend fun run(params: Params): Either<Failure, UpdateVersionMainEntity> =
        repository.updateVersion(params.version, params.platform)
}
