/*
 * Contract for turning a message's user entities into recipient chips for a reply.
 */
package courier.mapping

import pe.com.priririo.cubicol.domain.entity.courier.send.CourierUserEntity
import pe.com.priririo.cubicol.model.CourierContactsView

interface UserToResponseMapper {
    fun map(users: List<CourierUserEntity>): List<CourierContactsView>
}
