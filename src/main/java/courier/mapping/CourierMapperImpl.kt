package courier.mapping

import pe.com.priririo.cubicol.domain.entity.courier.CourierPrinEntity
import pe.com.priririo.cubicol.model.EmailView

/**
 * One row per message; a missing list gives none. The server's leido "1" becomes the read flag
 * "S" the rows test, and an important message gets a red border.
 */
class CourierMapperImpl : CourierMapper {
    override fun map(messages: List<CourierPrinEntity.CourierMessageEntity>?): List<EmailView> =
        messages.orEmpty().map {
            EmailView(
                it.publicacion, it.etiqueta, if (it.leido == "1" || it.leido.equals("S", true)) "S" else it.leido,
                it.marca, it.feclec, it.titulo, it.texto, it.fecpub, it.importancia, it.adjunto, it.usuario, it.nombre,
                it.urlFotoUsuario, if (it.importancia == "1") "#E53935" else "#1E88E5", false
            )
        }
}
