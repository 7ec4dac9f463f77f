/*
 * Reads one mail message through the endpoints and maps the full message: sender, publication,
 * title, texts, publication date, author, the to, cc and cco recipients, and the attachments. Each
 * recipient keeps only its usuario, and each attachment keeps its name, size, preview and preview
 * url.
 */
package repository

import app.network.endpoints.ICourierReadEndPoints
import local.CourierReadLocalSource
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierAttachEntity
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierReadPrinEntity

/** The message id goes in "text", the field the server opens; idToRead travels with it. */
class CourierReadRepository(private val endPoints: ICourierReadEndPoints, localSource: CourierReadLocalSource) :
    pe.com.priririo.cubicol.domain.repository.CourierReadRepository {
    /**
     * The endpoint receives the token, an empty string, idToRead and then id, so swapping the last
     * two changes which value goes in the text field. The sender (de) is lifted to the top level
     * of the entity. Null recipient or attachment lists stay null.
     */
    override suspend fun getCourierRead(token: String, id: String, idToRead: String): Either<Failure, CourierReadPrinEntity> =
        when (val result = endPoints.getCourierRead(token, "", idToRead, id)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                CourierReadPrinEntity(
                    result.b.status,
                    result.b.log,
                    result.b.datos?.de,
                    result.b.datos?.let { message ->
                        CourierReadPrinEntity.CourierReadEntity(
                            message.publicacion, message.titulo, message.texto, message.textoPlano, message.fecpub,
                            message.usuario, message.nombre,
                            message.para?.map { CourierReadPrinEntity.CourierReadUserEntity(it.usuario) },
                            message.cc?.map { CourierReadPrinEntity.CourierReadUserEntity(it.usuario) },
                            message.cco?.map { CourierReadPrinEntity.CourierReadUserEntity(it.usuario) },
                            message.adjuntos?.map { CourierAttachEntity(it.name, it.bytes, it.preview, it.preview_url) }
                        )
                    }
                )
            )
        }
}
