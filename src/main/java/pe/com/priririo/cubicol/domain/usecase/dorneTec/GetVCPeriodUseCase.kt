/*
 * Fetches VC period data for one period string through VCPeriodRepository.getVCPeriod.
 * UseCase.invoke runs the request off the main thread and hands the Either to onResult on the main
 * thread.
 */
package pe.com.priririo.cubicol.domain.usecase.dorneTec

import pe.com.priririo.cubicol.domain.entity.dorneTec.VCPeriodPrinEntity
import pe.com.priririo.cubicol.domain.repository.VCPeriodRepository
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetVCPeriodUseCase(private val repository: VCPeriodRepository) :
    UseCase<VCPeriodPrinEntity, GetVCPeriodUseCase.Params>() {
    data class Params(val period: String)

    /**
     * period is passed on exactly as given.
     */
    override suspend fun run(params: Params): Either<Failure, VCPeriodPrinEntity> = repository.getVCPeriod(params.period)
}
