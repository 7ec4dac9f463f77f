/*
 * Moves several mail messages in one call by joining their ids with commas. For example, ids 7, 9
 * and 12 are sent as "7,9,12", along with the token, the destination and the status.
 */
package repository

import app.network.endpoints.CourierMoveMessageEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessagePrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest

class CourierMoveMessageRepository(private val endPoints: CourierMoveMessageEndPoints) :
    pe.com.priririo.cubicol.domain.repository.CourierMoveMessageRepository {
    /**
     * A null destination is sent as an empty string, and an empty message list sends an empty id
     * string. Only status and log are returned.
     */
    override suspend fun moveMessages(
        token: String,
        messages: List<CourierMoveMessageRequest>,
        destino: String?,
        status: String
    ): Either<Failure, CourierMoveMessagePrinEntity> =
        when (val result = endPoints.moveMessages(token, messages.joinToString(",") { it.id }, destino.orEmpty(), status)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(CourierMoveMessagePrinEntity(result.b.status, result.b.log))
        }
}
