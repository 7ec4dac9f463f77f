/*
 * Opens one message by passing the token, id and idToRead to CourierReadRepository.getCourierRead.
 * UseCase.invoke runs this on Dispatchers.IO and delivers the Either on the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierReadPrinEntity
import pe.com.priririo.cubicol.domain.repository.CourierReadRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Opens a message (id = its publicacion), which the server then counts as read. */
class GetCourierReadUseCase(private val repository: CourierReadRepository) :
    UseCase<CourierReadPrinEntity, GetCourierReadUseCase.Params>() {
    /**
     * id and idToRead are both strings and are forwarded in that order, so mixing them up would
     * still compile.
     */
    data class Params(val token: String, val id: String, val idToRead: String)

    override suspend fun run(params: Params): Either<Failure, CourierReadPrinEntity> =
        repository.getCourierRead(params.token, params.id, params.idToRead)
}
