/*
 * Fetches a user's yearly conduct through QualificationRepository.getConduct, using the same
 * repository as the annual attendance use case. UseCase.invoke runs this on Dispatchers.IO and
 * hands the Either to onResult on the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.conductAnnual

import pe.com.priririo.cubicol.domain.entity.conductYear.ConductAnnualPrinEntity
import pe.com.priririo.cubicol.domain.repository.QualificationRepository
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetConductAnnualUseCase(private val repository: QualificationRepository) :
    UseCase<ConductAnnualPrinEntity, GetConductAnnualUseCase.Params>() {
    data class Params(val userCode: String)

    /**
     * The user code is forwarded unchanged.
     */
    override suspend fun run(params: Params): Either<Failure, ConductAnnualPrinEntity> = repository.getConduct(params.userCode)
}
