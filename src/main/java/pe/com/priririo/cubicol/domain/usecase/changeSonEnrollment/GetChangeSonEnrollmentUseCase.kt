/*
 * Forwards the matricula to ChangeSonRepository.changeSonEnrollment and answers its plain String
 * result or a Failure. UseCase.invoke runs this off the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.changeSonEnrollment

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.repository.ChangeSonRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetChangeSonEnrollmentUseCase(private val repository: ChangeSonRepository) :
    UseCase<String, GetChangeSonEnrollmentUseCase.Params>() {
    /**
     * matricula is passed on exactly as given.
     */
    data class Params(val matricula: String)

    override suspend fun run(params: Params): Either<Failure, String> = repository.changeSonEnrollment(params.matricula)
}
