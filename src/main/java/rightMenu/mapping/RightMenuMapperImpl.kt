/*
 * Turns the right-menu entity into view models, converting nested submenus the same way as
 * top-level menus.
 */
package rightMenu.mapping

import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity
import pe.com.priririo.cubicol.model.RightUserMenuShortCutView
import pe.com.priririo.cubicol.model.RightUserMenuView

/** Missing texts become empty, a colour component that is not a number 0, missing lists none. */
class RightMenuMapperImpl : RightMenuMapper {
    override fun mapMenuRight(entity: RightUserMenuMainEntity): List<RightUserMenuView> =
        entity.datos?.menus.orEmpty().map { it.toView() }

    /**
     * Each shortcut keeps only opcion and estado, so opciondes is not carried into the view.
     */
    override fun mapShortMenuRight(entity: RightUserMenuMainEntity): List<RightUserMenuShortCutView> =
        entity.datos?.accesosDirectos.orEmpty().map { RightUserMenuShortCutView(it.opcion.orEmpty(), it.estado) }

    /**
     * Colour parts are parsed as Int, so r "255" gives 255 while "ff" or null gives 0. Submenus
     * recurse through this same function, and a null submenu list becomes an empty one.
     */
    private fun RightUserMenuMainEntity.RightUserMenuEntity.toView(): RightUserMenuView =
        RightUserMenuView(
            opcion.orEmpty(), opciondes.orEmpty(), icono.orEmpty(), url.orEmpty(),
            r?.toIntOrNull() ?: 0, g?.toIntOrNull() ?: 0, b?.toIntOrNull() ?: 0,
            menus.orEmpty().map { it.toView() }
        )
}
