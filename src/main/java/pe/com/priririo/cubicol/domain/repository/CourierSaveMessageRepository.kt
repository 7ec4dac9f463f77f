/*
 * Declares saving a mail draft.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.save.CourierSaveMessagePrinEntity

interface CourierSaveMessageRepository {
    /**
     * to, cc and cco are each a single String. subject, message and publication may be null.
     */
    suspend fun saveMessage(subject: String?, message: String?, to: String, cc: String, cco: String, publication: String?): Either<Failure, CourierSaveMessagePrinEntity>
}
