/*
 * Fetches one homework publication by passing the full set of campus, school, course, section,
 * year, period and publication ids to its repository and returning the result unchanged.
 */
package pe.com.priririo.cubicol.domain.usecase.showHomework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity
import pe.com.priririo.cubicol.domain.repository.ShowHomeworkRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** A homework publication (or an answer to one) by id; personId names a family's child. */
class GetShowHomeworkUseCase(private val repository: ShowHomeworkRepository) :
    UseCase<ShowHomeworkMainEntity, GetShowHomeworkUseCase.Params>() {
    /**
     * personId is the only nullable field; every other id must be given.
     */
    data class Params(
        val campusId: String,
        val schoolId: String,
        val courseId: String,
        val sectionId: String,
        val yearId: String,
        val periodId: String,
        val publicationId: String,
        val personId: String?
    )

    /**
     * The return type is inferred from showHomework, so it follows the repository's signature.
     */
    override suspend fun run(params: Params) = repository.showHomework(params)
}
