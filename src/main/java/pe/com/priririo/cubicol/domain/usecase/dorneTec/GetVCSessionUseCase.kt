/*
 * Fetches the sessions of a course and period through ClassroomRepository.getSessions. When
 * started by UseCase.invoke, the call runs on Dispatchers.IO and its Either reaches onResult on
 * the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.dorneTec

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.dorneTec.VCSessionPrinEntity
import pe.com.priririo.cubicol.domain.repository.ClassroomRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetVCSessionUseCase(private val repository: ClassroomRepository) : UseCase<VCSessionPrinEntity, GetVCSessionUseCase.Params>() {
    /**
     * section and type may be null and are forwarded as null. course and period are required
     * strings.
     */
    data class Params(val token: String, val course: String, val period: String, val section: String?, val type: String?)

    /**
     * Passes course, period, section and type in that order.
     */
    override suspend fun run(params: Params): Either<Failure, VCSessionPrinEntity> =
        repository.getSessions(params.course, params.period, params.section, params.type)
}
