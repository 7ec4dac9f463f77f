/*
 * Declares fetching the user's mail folders.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.menu.CourierMenuPrinEntity

interface CourierMenuRepository {
    /**
     * Takes no arguments and returns Either, with the folder list on the right.
     */
    suspend fun getCourierMenu(): Either<Failure, CourierMenuPrinEntity>
}
