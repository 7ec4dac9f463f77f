/*
 * Saves a mail message with a subject, body, recipients and an optional publication, and returns
 * the status, the log and the publicacion value of the answer. A failure is returned as it came.
 */
package repository

import app.network.endpoints.CourierSaveMessageEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.save.CourierSaveMessagePrinEntity

class CourierSaveMessageRepository(private val endPoints: CourierSaveMessageEndPoints) :
    pe.com.priririo.cubicol.domain.repository.CourierSaveMessageRepository {
    /**
     * A null subject, message or publication is sent as an empty string. The to, cc and cco
     * recipients are sent as given, since they are already text.
     */
    override suspend fun saveMessage(
        subject: String?,
        message: String?,
        to: String,
        cc: String,
        cco: String,
        publication: String?
    ): Either<Failure, CourierSaveMessagePrinEntity> =
        when (val result = endPoints.saveMessage(subject.orEmpty(), message.orEmpty(), to, cc, cco, publication.orEmpty())) {
            is Either.Left -> result
            is Either.Right -> Either.Right(CourierSaveMessagePrinEntity(result.b.status, result.b.log, result.b.datos?.publicacion))
        }
}
