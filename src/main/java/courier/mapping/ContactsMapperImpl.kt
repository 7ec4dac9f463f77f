package courier.mapping

import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactsPrinEntity
import pe.com.priririo.cubicol.model.CourierContactsView

/** One entry per contact; a missing list gives none, a missing name the user. */
class ContactsMapperImpl : ContactsMapper {
    override fun map(contacts: List<CourierContactsPrinEntity.CourierContactEntity>?): List<CourierContactsView> =
        contacts.orEmpty().map {
            CourierContactsView(it.usuario.orEmpty(), it.nombre ?: it.usuario.orEmpty(), it.perfil.orEmpty(), it.email.orEmpty())
        }
}
