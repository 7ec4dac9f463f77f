package courier.mapping

import pe.com.priririo.cubicol.domain.entity.courier.menu.CourierMenuPrinEntity
import pe.com.priririo.cubicol.model.MenuOptionView

/** One option per folder; a missing list gives none, a missing id or count 0. */
class CourierMenuMapperImpl : CourierMenuMapper {
    override fun map(labels: List<CourierMenuPrinEntity.CourierMenuLabelEntity>?): List<MenuOptionView> =
        labels.orEmpty().map { MenuOptionView(it.etiqueta?.toIntOrNull() ?: 0, it.nombre.orEmpty(), it.noleidos ?: 0) }
}
