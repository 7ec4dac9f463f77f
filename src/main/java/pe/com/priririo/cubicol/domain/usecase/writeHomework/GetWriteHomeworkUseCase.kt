/*
 * Sends a written answer by passing the whole parameter set to the classroom repository and
 * returning its Either unchanged.
 */
package pe.com.priririo.cubicol.domain.usecase.writeHomework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.writeHomework.WriteHomeworkMainEntity
import pe.com.priririo.cubicol.domain.repository.ClassroomRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/**
 * In Params only profileId is nullable, and forum defaults to false, so a caller can leave forum
 * out.
 */
class GetWriteHomeworkUseCase(private val repository: ClassroomRepository) : UseCase<WriteHomeworkMainEntity, GetWriteHomeworkUseCase.Params>() {
    /** sessionCode: the exercise; profileId: a family's code; forum: the text goes to its forum. */
    data class Params(
        val sessionCode: String, val sections: String, val classroomId: String, val attempt: String, val teacherId: String,
        val entityId: String, val text: String, val profileId: String?, val forum: Boolean = false
    )

    override suspend fun run(params: Params): Either<Failure, WriteHomeworkMainEntity> = repository.writeHomework(params)
}
