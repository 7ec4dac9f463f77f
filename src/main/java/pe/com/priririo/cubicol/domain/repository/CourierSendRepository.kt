/*
 * Declares sending a mail message.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierSendPrinEntity

interface CourierSendRepository {
    /**
     * Unlike saveMessage, this call requires subject and message to be non-null, and it also needs
     * a token and a userId. publication may still be null.
     */
    suspend fun sendMessage(
        token: String, userId: String, subject: String, message: String, to: String, cc: String, cco: String, publication: String?
    ): Either<Failure, CourierSendPrinEntity>
}
