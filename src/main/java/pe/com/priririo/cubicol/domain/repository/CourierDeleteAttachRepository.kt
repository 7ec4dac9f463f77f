/*
 * Declares removing an uploaded mail attachment.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierDeleteAttachPrinEntity

interface CourierDeleteAttachRepository {
    /**
     * attachId is a String, while the upload answer gives adjunto as an Int, so callers must
     * convert it.
     */
    suspend fun deleteAttach(userId: String, token: String, attachId: String): Either<Failure, CourierDeleteAttachPrinEntity>
}
