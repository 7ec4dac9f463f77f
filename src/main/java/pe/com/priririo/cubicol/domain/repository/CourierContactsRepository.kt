/*
 * Declares fetching the users that mail may be sent to.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactsPrinEntity

interface CourierContactsRepository {
    /**
     * All three arguments are non-null strings and are passed together.
     */
    suspend fun getCourierContacts(bauCode: String, period: String, courseBau: String): Either<Failure, CourierContactsPrinEntity>
}
