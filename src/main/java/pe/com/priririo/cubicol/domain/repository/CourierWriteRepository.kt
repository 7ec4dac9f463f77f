/*
 * Declares starting a new mail message from a source box.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierWritePrinEntity

interface CourierWriteRepository {
    /**
     * buzonOrigen is required, while subject and message may be null.
     */
    suspend fun writeMessage(buzonOrigen: String, subject: String?, message: String?): Either<Failure, CourierWritePrinEntity>
}
