/*
 * Fetches the login configuration from ConfigLoginRepository. Params is Any and unused, so any
 * value, such as Unit, works. UseCase.invoke delivers the Either on the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.configLogin

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.configLogin.ConfigLoginMainEntity
import pe.com.priririo.cubicol.domain.repository.ConfigLoginRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetConfigLoginUseCase(private val repository: ConfigLoginRepository) : UseCase<ConfigLoginMainEntity, Any>() {
    override suspend fun run(params: Any): Either<Failure, ConfigLoginMainEntity> = repository.getConfigLogin()
}
