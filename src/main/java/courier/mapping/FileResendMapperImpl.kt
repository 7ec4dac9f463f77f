package courier.mapping

import pe.com.priririo.cubicol.domain.entity.courier.read.CourierAttachEntity
import pe.com.priririo.cubicol.model.CourierAttachView

/** The files a forward carries again, those with a name only. */
class FileResendMapperImpl : FileResendMapper {
    override fun map(attachments: List<CourierAttachEntity>): List<CourierAttachView> =
        attachments.filter { !it.name.isNullOrEmpty() }.map { CourierAttachView(it.name, it.bytes, it.preview, it.preview_url) }
}
