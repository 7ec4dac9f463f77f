package mapper

import pe.com.priririo.cubicol.domain.entity.notificationType.NotificationTypePrinEntity
import pe.com.priririo.cubicol.model.ConfigNotView

/** The kinds of notification as rows of the settings; a kind without a state is received. */
class NotificationTypeMapper {
    fun map(entity: NotificationTypePrinEntity): List<ConfigNotView>? =
        entity.datos?.map { ConfigNotView(it.codigo.orEmpty(), it.nombre.orEmpty(), it.estado ?: true) }
}
