/*
 * Declares fetching one page of a mail folder.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.CourierPrinEntity

interface CourierRepository {
    /**
     * pageIndex and pageSize choose the page. folderId and query may be null, and courseId is an
     * Int.
     */
    suspend fun getCourier(token: String, pageIndex: Int, pageSize: Int, courseId: Int, folderId: String?, query: String?): Either<Failure, CourierPrinEntity>
}
