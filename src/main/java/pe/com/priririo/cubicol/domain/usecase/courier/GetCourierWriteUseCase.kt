package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierWritePrinEntity
import pe.com.priririo.cubicol.domain.repository.CourierWriteRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/**
 * The start of a message: subject names the original message (its publicacion) and message the
 * kind of answer ("responder-todos", "reenviar", else a reply); with no such message, a new one
 * with this subject and message.
 */
class GetCourierWriteUseCase(private val repository: CourierWriteRepository) :
    UseCase<CourierWritePrinEntity, GetCourierWriteUseCase.Params>() {
    data class Params(val buzonOrigen: String, val subject: String?, val message: String?)

    override suspend fun run(params: Params): Either<Failure, CourierWritePrinEntity> =
        repository.writeMessage(params.buzonOrigen, params.subject, params.message)
}
