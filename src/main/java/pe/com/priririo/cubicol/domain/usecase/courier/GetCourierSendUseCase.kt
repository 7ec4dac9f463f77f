package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierSendPrinEntity
import pe.com.priririo.cubicol.domain.repository.CourierSendRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/**
 * Sends a message to destination, cc and cco (users joined by commas) with the attachments of the
 * draft publication, which is then removed; processDest is every recipient, joined by commas.
 */
class GetCourierSendUseCase(private val repository: CourierSendRepository) :
    UseCase<CourierSendPrinEntity, GetCourierSendUseCase.Params>() {
    data class Params(
        val token: String,
        val userId: String,
        val subject: String,
        val message: String,
        val destination: String,
        val cc: String,
        val cco: String,
        val publication: String?
    ) {
        val processDest: String get() = listOf(destination, cc, cco).filter { it.isNotEmpty() }.joinToString(",")
    }

    override suspend fun run(params: Params): Either<Failure, CourierSendPrinEntity> =
        repository.sendMessage(
            params.token, params.userId, params.subject, params.message, params.destination, params.cc, params.cco, params.publication
        )
}
