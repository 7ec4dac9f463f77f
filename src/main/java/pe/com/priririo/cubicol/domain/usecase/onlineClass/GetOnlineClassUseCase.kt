/*
 * Fetches one online class by handing the whole parameter set to the classroom repository and
 * returning its Either unchanged.
 */
package pe.com.priririo.cubicol.domain.usecase.onlineClass

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.onlineClass.OnlineClassPrinEntity
import pe.com.priririo.cubicol.domain.repository.ClassroomRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetOnlineClassUseCase(private val repository: ClassroomRepository) : UseCase<OnlineClassPrinEntity, GetOnlineClassUseCase.Params>() {
    /** id: the online class's publication. */
    data class Params(val id: String, val active: Boolean, val verified: Boolean, val enabled: Boolean, val schoolUrl: String)

    /**
     * All five fields travel inside Params, so adding a field needs no change to this call.
     */
    override suspend fun run(params: Params): Either<Failure, OnlineClassPrinEntity> = repository.getOnlineClass(params)
}
