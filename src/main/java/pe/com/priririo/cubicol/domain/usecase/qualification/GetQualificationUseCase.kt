/*
 * Fetches a user's qualifications from the qualification repository by user code and returns its
 * result unchanged.
 */
package pe.com.priririo.cubicol.domain.usecase.qualification

import pe.com.priririo.cubicol.domain.entity.qualification2.QualificationPrinEntity
import pe.com.priririo.cubicol.domain.repository.QualificationRepository
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetQualificationUseCase(private val repository: QualificationRepository) :
    UseCase<QualificationPrinEntity, GetQualificationUseCase.Params>() {
    data class Params(val userCode: String, val username: String, val token: String)

    /**
     * The repository's Either is returned without any mapping of its failure.
     */
    override suspend fun run(params: Params): Either<Failure, QualificationPrinEntity> =
        repository.getQualification(params.userCode)
}
