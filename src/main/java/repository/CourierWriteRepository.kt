/*
 * Asks the endpoints for a courier draft for a source mailbox. It maps the reply's subject,
 * message, recipient lists and attachments into CourierWritePrinEntity, and failures pass through
 * as Left.
 */
package repository

import app.network.endpoints.CourierWriteEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierAttachEntity
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierUserEntity
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierWritePrinEntity

class CourierWriteRepository(private val endPoints: CourierWriteEndPoints) :
    pe.com.priririo.cubicol.domain.repository.CourierWriteRepository {
    /**
     * A null subject or message is sent as an empty string.
     */
    override suspend fun writeMessage(buzonOrigen: String, subject: String?, message: String?): Either<Failure, CourierWritePrinEntity> =
        when (val result = endPoints.writeMessage(buzonOrigen, subject.orEmpty(), message.orEmpty())) {
            is Either.Left -> result
            is Either.Right -> {
                // If the reply has no datos, the subject, the message, the three recipient lists
                // and the attachments all come out null, not empty.
                val datos = result.b.datos
                // Para, cc and cco each become a list of CourierUserEntity built from usuario and
                // nombre. Each attachment keeps its name, bytes, preview and preview_url.
                Either.Right(
                    CourierWritePrinEntity(
                        result.b.status,
                        result.b.log,
                        datos?.asunto,
                        datos?.mensaje,
                        datos?.para?.map { CourierUserEntity(it.usuario, it.nombre) },
                        datos?.cc?.map { CourierUserEntity(it.usuario, it.nombre) },
                        datos?.cco?.map { CourierUserEntity(it.usuario, it.nombre) },
                        datos?.adjuntos?.map { CourierAttachEntity(it.name, it.bytes, it.preview, it.preview_url) }
                    )
                )
            }
        }
}
