package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.save.CourierSaveMessagePrinEntity
import pe.com.priririo.cubicol.domain.repository.CourierSaveMessageRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/**
 * Saves the message being written as a draft (folder "3"); publication, the id an earlier save
 * answered, updates that draft in place. to, cc, cco: users joined by commas.
 */
class GetCourierSaveMessageUseCase(private val repository: CourierSaveMessageRepository) :
    UseCase<CourierSaveMessagePrinEntity, GetCourierSaveMessageUseCase.Params>() {
    data class Params(
        val subject: String?,
        val message: String?,
        val to: String,
        val cc: String,
        val cco: String,
        val publication: String?
    )

    override suspend fun run(params: Params): Either<Failure, CourierSaveMessagePrinEntity> =
        repository.saveMessage(params.subject, params.message, params.to, params.cc, params.cco, params.publication)
}
