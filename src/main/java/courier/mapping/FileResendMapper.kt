/*
 * Contract for choosing which attachments a forwarded message carries again.
 */
package courier.mapping

import pe.com.priririo.cubicol.domain.entity.courier.read.CourierAttachEntity
import pe.com.priririo.cubicol.model.CourierAttachView

interface FileResendMapper {
    fun map(attachments: List<CourierAttachEntity>): List<CourierAttachView>
}
