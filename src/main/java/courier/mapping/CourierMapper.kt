/*
 * Contract for turning a possibly null list of message entities into mailbox rows.
 */
package courier.mapping

import pe.com.priririo.cubicol.domain.entity.courier.CourierPrinEntity
import pe.com.priririo.cubicol.model.EmailView

interface CourierMapper {
    fun map(messages: List<CourierPrinEntity.CourierMessageEntity>?): List<EmailView>
}
