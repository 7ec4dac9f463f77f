/*
 * Fetches one page of mail messages for a token, course, folder and search text. Each message
 * becomes an entity with its label, read state, mark, dates, title, text, importance, attachment
 * flag and author with photo url. Only the status is kept from the envelope.
 */
package repository

import app.network.endpoints.CourierEndpoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.CourierPrinEntity

/** query_type carries the page index, segment_id the page size, schedule_id the folder. */
class CourierRepository(private val endPoints: CourierEndpoints) :
    pe.com.priririo.cubicol.domain.repository.CourierRepository {
    /**
     * The first endpoint argument is an empty string. A null folder or query is sent as an empty
     * string, so page 2 of size 20 with no folder sends 2, 20 and an empty folder.
     */
    override suspend fun getCourier(
        token: String,
        pageIndex: Int,
        pageSize: Int,
        courseId: Int,
        folderId: String?,
        query: String?
    ): Either<Failure, CourierPrinEntity> =
        when (val result = endPoints.getCourier("", token, pageIndex, pageSize, courseId, folderId.orEmpty(), query.orEmpty())) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                CourierPrinEntity(
                    result.b.status,
                    result.b.datos?.let { datos ->
                        CourierPrinEntity.CourierDataEntity(datos.mensajes?.map {
                            // Fifteen fields are copied in order, and a null message list stays
                            // null.
                            CourierPrinEntity.CourierMessageEntity(
                                it.etiqueta, it.leido, it.marca, it.feclec, it.publicacion, it.titulo, it.texto, it.fecpub,
                                it.importancia, it.adjunto, it.usuario, it.fecreg, it.fecmod, it.nombre, it.urlFotoUsuario
                            )
                        })
                    }
                )
            )
        }
}
