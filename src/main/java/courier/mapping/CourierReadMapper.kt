/*
 * Contract for turning one read-message entity into the read screen's view.
 */
package courier.mapping

import pe.com.priririo.cubicol.domain.entity.courier.read.CourierReadPrinEntity
import pe.com.priririo.cubicol.model.CourierReadView

interface CourierReadMapper {
    fun map(read: CourierReadPrinEntity): CourierReadView
}
