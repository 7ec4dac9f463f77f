package pe.com.priririo.cubicol.domain.usecase.galriTia

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaMainEntity
import pe.com.priririo.cubicol.domain.repository.ClassroomRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetGalriTiaUseCase(private val repository: ClassroomRepository) : UseCase<GalriTiaMainEntity, GetGalriTiaUseCase.Params>() {
    /** userId: the student; unit: a unit of the period, or null for the whole period. */
    data class Params(val userId: String, val code: String, val period: String, val unit: String?)

    override suspend fun run(params: Params): Either<Failure, GalriTiaMainEntity> = repository.getExams(params)
}
