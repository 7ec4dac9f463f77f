package courier.mapping

import pe.com.priririo.cubicol.domain.entity.courier.read.CourierAttachEntity
import pe.com.priririo.cubicol.model.CourierAttachView

/** The original message's attachments as its read screen shows them. */
class OriginalAttachMapperImpl : OriginalAttachMapper {
    override fun map(attachments: List<CourierAttachEntity>): List<CourierAttachView> =
        attachments.map { CourierAttachView(it.name, it.bytes, it.preview, it.preview_url) }
}
