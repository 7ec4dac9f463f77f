package courier.mapping

import pe.com.priririo.cubicol.domain.entity.courier.send.CourierUserEntity
import pe.com.priririo.cubicol.model.CourierContactsView

/** The recipients a reply starts with, as chips; a missing name shows the user. */
class UserToResponseMapperImpl : UserToResponseMapper {
    override fun map(users: List<CourierUserEntity>): List<CourierContactsView> =
        users.map { CourierContactsView(it.usuario.orEmpty(), it.nombre ?: it.usuario.orEmpty(), "", "") }
}
