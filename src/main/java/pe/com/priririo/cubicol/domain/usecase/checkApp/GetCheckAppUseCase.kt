/*
 * Asks AppVersionRepository.checkApp for the latest version. Params is Any and is ignored, so
 * callers may pass any value, such as Unit. UseCase.invoke delivers the Either on the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.checkApp

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.checkApp.CheckAppMainEntity
import pe.com.priririo.cubicol.domain.repository.AppVersionRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The latest version of the app the school offers. */
class GetCheckAppUseCase(private val repository: AppVersionRepository) : UseCase<CheckAppMainEntity, Any>() {
    override suspend fun run(params: Any): Either<Failure, CheckAppMainEntity> = repository.checkApp()
}
