/*
 * Copies the opened message field by field into a CourierReadView and adds no defaults.
 */
package courier.mapping

import pe.com.priririo.cubicol.domain.entity.courier.read.CourierReadPrinEntity
import pe.com.priririo.cubicol.model.CourierAttachView
import pe.com.priririo.cubicol.model.CourierReadView
import pe.com.priririo.cubicol.model.CourierUserMessageView

/** The opened message as the read screen shows it; the sender is the user who wrote it. */
class CourierReadMapperImpl : CourierReadMapper {
    override fun map(read: CourierReadPrinEntity): CourierReadView {
        // A missing datos does not fail the mapping. Every field, recipient list and attachment
        // list then becomes null, not empty, so consumers see null rather than an empty list.
        val message = read.datos
        // The sender slot takes usuario; nombre and de are not used here.
        return CourierReadView(
            message?.para?.map { CourierUserMessageView(it.usuario) },
            message?.cc?.map { CourierUserMessageView(it.usuario) },
            message?.cco?.map { CourierUserMessageView(it.usuario) },
            message?.texto,
            message?.textoPlano,
            message?.usuario,
            message?.titulo,
            message?.fecpub,
            message?.adjuntos?.map { CourierAttachView(it.name, it.bytes, it.preview, it.preview_url) }
        )
    }
}
