package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessagePrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest
import pe.com.priririo.cubicol.domain.repository.CourierMoveMessageRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/**
 * Moves messages of the folder destino (the label they are in; null or "" for any) to the folder
 * status, "4" being the trash.
 */
class GetCourierMoveMessageUseCase(private val repository: CourierMoveMessageRepository) :
    UseCase<CourierMoveMessagePrinEntity, GetCourierMoveMessageUseCase.Params>() {
    data class Params(
        val token: String,
        val messages: List<CourierMoveMessageRequest>,
        val destino: String?,
        val status: String = "4"
    )

    override suspend fun run(params: Params): Either<Failure, CourierMoveMessagePrinEntity> =
        repository.moveMessages(params.token, params.messages, params.destino, params.status)
}
