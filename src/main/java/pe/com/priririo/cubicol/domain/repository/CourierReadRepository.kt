/*
 * Declares fetching one opened mail message.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierReadPrinEntity

interface CourierReadRepository {
    /**
     * id and idToRead are separate required strings, and both are passed along with the token.
     */
    suspend fun getCourierRead(token: String, id: String, idToRead: String): Either<Failure, CourierReadPrinEntity>
}
