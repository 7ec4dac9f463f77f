/*
 * Implements EditHomeworkRepository by passing the use case's parameters to EditHomeworkEndPoints.
 * A successful answer is reduced to an EditHomeworkMainEntity holding only its status and log, and
 * a Left from the endpoint is returned unchanged.
 */
package app.repository

import app.network.endpoints.EditHomeworkEndPoints
import app.settings.ChatSettings
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.editHomework.EditHomeworkMainEntity
import pe.com.priririo.cubicol.domain.repository.EditHomeworkRepository
import pe.com.priririo.cubicol.domain.usecase.editHomework.GetEditHomeworkUseCase

/** The edit-homework repository. */
class EditHomeworkRepositoryImpl(private val endPoints: EditHomeworkEndPoints, settings: ChatSettings) : EditHomeworkRepository {
    override suspend fun editHomework(params: GetEditHomeworkUseCase.Params): Either<Failure, EditHomeworkMainEntity> =
        with(params) {
            // with(params) exposes the ten values, which are passed by position, so their order
            // must match the parameters of getEditHomework. Binding the result in when lets each
            // branch use its smart-cast type.
            when (val result = endPoints.getEditHomework(token, homeworkId, isVisible, isSent, hasFile, title, description, dateStart, dateEnd, fileName)) {
                is Either.Left -> result
                is Either.Right -> Either.Right(EditHomeworkMainEntity(result.b.status, result.b.log))
            }
        }
}
