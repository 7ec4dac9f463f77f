/*
 * Contract for turning a possibly null list of contact entities into contact views.
 */
package courier.mapping

import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactsPrinEntity
import pe.com.priririo.cubicol.model.CourierContactsView

interface ContactsMapper {
    fun map(contacts: List<CourierContactsPrinEntity.CourierContactEntity>?): List<CourierContactsView>
}
