/*
 * Asks the mail endpoints to delete an attachment for a user and token and reduces the answer to
 * its status and log. A failure comes back unchanged.
 */
package repository

import app.network.endpoints.CourierDeleteAttachEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierDeleteAttachPrinEntity

/** The attachment's id goes in idcarta. */
class CourierDeleteAttachRepository(private val endPoints: CourierDeleteAttachEndPoints) :
    pe.com.priririo.cubicol.domain.repository.CourierDeleteAttachRepository {
    /**
     * The three arguments are passed on in the order they arrive, with the attachment id last.
     */
    override suspend fun deleteAttach(userId: String, token: String, attachId: String): Either<Failure, CourierDeleteAttachPrinEntity> =
        when (val result = endPoints.getCourierDeleteAttach(userId, token, attachId)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(CourierDeleteAttachPrinEntity(result.b.status, result.b.log))
        }
}
