/*
 * Contract for turning a possibly null list of folder entities into menu options.
 */
package courier.mapping

import pe.com.priririo.cubicol.domain.entity.courier.menu.CourierMenuPrinEntity
import pe.com.priririo.cubicol.model.MenuOptionView

interface CourierMenuMapper {
    fun map(labels: List<CourierMenuPrinEntity.CourierMenuLabelEntity>?): List<MenuOptionView>
}
