/*
 * Fetches one page of a mail folder through CourierRepository.getCourier. The paging values,
 * course id, folder and optional query are passed as given. UseCase.invoke runs the call on
 * Dispatchers.IO and delivers the Either on the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.CourierPrinEntity
import pe.com.priririo.cubicol.domain.repository.CourierRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** A page of a mail folder, narrowed to the messages matching query when one is typed. */
class GetCourierUseCase(private val repository: CourierRepository) :
    UseCase<CourierPrinEntity, GetCourierUseCase.Params>() {
    /**
     * query defaults to null, so a caller that types nothing can leave it out. folderId is
     * nullable too. pageIndex and pageSize are sent unchanged and are not checked here.
     */
    data class Params(
        val token: String,
        val pageIndex: Int,
        val pageSize: Int,
        val courseId: Int,
        val folderId: String?,
        val query: String? = null
    )

    /**
     * All six values go to the repository in declaration order.
     */
    override suspend fun run(params: Params): Either<Failure, CourierPrinEntity> =
        repository.getCourier(params.token, params.pageIndex, params.pageSize, params.courseId, params.folderId, params.query)
}
