/*
 * Forwards a courier message send to the endpoints and turns a successful reply into
 * CourierSendPrinEntity, keeping only its status and log. A Left failure is passed on unchanged.
 */
package repository

import app.network.endpoints.CourierSendEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierSendPrinEntity

class CourierSendRepository(private val endPoints: CourierSendEndPoints) :
    pe.com.priririo.cubicol.domain.repository.CourierSendRepository {
    /**
     * A null publication is sent as an empty string. Every other field is sent exactly as given.
     */
    override suspend fun sendMessage(
        token: String,
        userId: String,
        subject: String,
        message: String,
        to: String,
        cc: String,
        cco: String,
        publication: String?
    ): Either<Failure, CourierSendPrinEntity> =
        when (val result = endPoints.sendMessage(token, userId, subject, message, to, cc, cco, publication.orEmpty())) {
            is Either.Left -> result
            is Either.Right -> Either.Right(CourierSendPrinEntity(result.b.status, result.b.log))
        }
}
