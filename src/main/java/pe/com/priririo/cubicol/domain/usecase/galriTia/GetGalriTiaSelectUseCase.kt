/*
 * Fetches the exams to choose from by handing the whole Params to
 * ClassroomRepository.getExamSelect. period and idAssign may be null. UseCase.invoke runs the call
 * on Dispatchers.IO and delivers the Either on the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.galriTia

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaSelectMainEntity
import pe.com.priririo.cubicol.domain.repository.ClassroomRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetGalriTiaSelectUseCase(private val repository: ClassroomRepository) : UseCase<GalriTiaSelectMainEntity, GetGalriTiaSelectUseCase.Params>() {
    /** profileId: the student; idAssign: the assignment whose exams are asked for. */
    data class Params(val userId: String, val profileId: String, val period: String?, val idAssign: String?)

    /**
     * Because Params is passed whole, a field added to it reaches the repository without changing
     * this line.
     */
    override suspend fun run(params: Params): Either<Failure, GalriTiaSelectMainEntity> = repository.getExamSelect(params)
}
