/*
 * Fetches publications by passing the full filter set, as one object, to the classroom repository
 * and returning its Either as is.
 */
package pe.com.priririo.cubicol.domain.usecase.publish

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.publish.PublishPrinEntity
import pe.com.priririo.cubicol.domain.repository.ClassroomRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/**
 * studentCode, section, type, category, typetext, family, publication and extra2 may be null;
 * every other field must be given, including the numeric limit and the start string.
 */
class GetPublishUseCase(private val repository: ClassroomRepository) : UseCase<PublishPrinEntity, GetPublishUseCase.Params>() {
    /** studentCode: the student asked about; category: the session; family: a family's own code; publication: one publication's id. */
    data class Params(
        val url: String, val userId: String, val profileType: String, val studentCode: String?, val schoolId: String,
        val active: Boolean, val verified: Boolean, val enabled: Boolean, val limit: Int, val start: String,
        val campusCode: String, val mode: String, val token: String, val idCourse: String, val section: String?,
        val type: String?, val category: String?, val typetext: String?, val family: String?, val publication: String?, val extra2: String?
    )

    /**
     * No filter is checked or defaulted here.
     */
    override suspend fun run(params: Params): Either<Failure, PublishPrinEntity> = repository.getPublish(params)
}
