package pe.com.priririo.cubicol.domain.usecase.selectSon

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.selectSon.SelectSonPrinEntity
import pe.com.priririo.cubicol.domain.repository.SonEnrollmentRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The children of a family; the principal one, when among them, becomes the child the app shows. */
class GetSelectSonUseCase(private val repository: SonEnrollmentRepository) :
    UseCase<SelectSonPrinEntity, GetSelectSonUseCase.Params>() {
    data class Params(val idParent: String, val idInstitution: String, val idSonPrincipal: String)

    override suspend fun run(params: Params): Either<Failure, SelectSonPrinEntity> =
        repository.getSelectSon(params.idParent, params.idInstitution, params.idSonPrincipal)
}
