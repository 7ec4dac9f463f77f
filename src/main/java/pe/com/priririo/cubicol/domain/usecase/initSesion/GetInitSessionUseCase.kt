/*
 * Starts a session for one school: run passes the school id to the session repository and returns
 * its result unchanged.
 */
package pe.com.priririo.cubicol.domain.usecase.initSesion

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.init.InitSessionEntity
import pe.com.priririo.cubicol.domain.repository.InitSessionRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetInitSessionUseCase(private val repository: InitSessionRepository) :
    UseCase<InitSessionEntity, GetInitSessionUseCase.Params>() {
    /**
     * schoolId is the only input and is passed on without checks.
     */
    data class Params(val schoolId: String)

    override suspend fun run(params: Params): Either<Failure, InitSessionEntity> = repository.initSession(params.schoolId)
}
