/*
 * Deletes an attachment by forwarding the user id, the token and the attachment id to
 * CourierDeleteAttachRepository.deleteAttach. When called through UseCase.invoke, the request runs
 * on Dispatchers.IO and the Either reaches onResult on the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierDeleteAttachPrinEntity
import pe.com.priririo.cubicol.domain.repository.CourierDeleteAttachRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Removes an uploaded attachment (attachId = the adjunto its upload answered). */
class GetCourierDeleteAttachUseCase(private val repository: CourierDeleteAttachRepository) :
    UseCase<CourierDeleteAttachPrinEntity, GetCourierDeleteAttachUseCase.Params>() {
    /**
     * All three are non-null strings in the order the repository takes them. Swapping them
     * compiles but sends wrong values.
     */
    data class Params(val userId: String, val token: String, val attachId: String)

    override suspend fun run(params: Params): Either<Failure, CourierDeleteAttachPrinEntity> =
        repository.deleteAttach(params.userId, params.token, params.attachId)
}
