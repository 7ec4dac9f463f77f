/*
 * Declares moving a batch of mail messages to another folder.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessagePrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest

interface CourierMoveMessageRepository {
    /**
     * Each request holds one message id. destino may be null, while status and token are required
     * strings.
     */
    suspend fun moveMessages(token: String, messages: List<CourierMoveMessageRequest>, destino: String?, status: String): Either<Failure, CourierMoveMessagePrinEntity>
}
