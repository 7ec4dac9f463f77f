/*
 * Updates a homework by handing the whole Params to EditHomeworkRepository.editHomework. When
 * called through UseCase.invoke, this runs on Dispatchers.IO and delivers the Either on the main
 * thread.
 */
package pe.com.priririo.cubicol.domain.usecase.editHomework

import pe.com.priririo.cubicol.domain.entity.editHomework.EditHomeworkMainEntity
import pe.com.priririo.cubicol.domain.repository.EditHomeworkRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Changes a homework publication: its texts, dates, visibility and reviewed state (isSent). */
class GetEditHomeworkUseCase(private val repository: EditHomeworkRepository) :
    UseCase<EditHomeworkMainEntity, GetEditHomeworkUseCase.Params>() {
    /**
     * All ten fields are non-null. Dates and the file name are plain strings and are not checked
     * here.
     */
    data class Params(
        val token: String,
        val homeworkId: String,
        val isVisible: Boolean,
        val isSent: Boolean,
        val hasFile: Boolean,
        val title: String,
        val description: String,
        val dateStart: String,
        val dateEnd: String,
        val fileName: String
    )

    /**
     * The return type is inferred from editHomework, so it must stay Either<Failure,
     * EditHomeworkMainEntity> to satisfy UseCase.
     */
    override suspend fun run(params: Params) = repository.editHomework(params)
}
