/*
 * Declares the two conversions of a right-menu entity into view lists: one for the menus and one
 * for the shortcuts.
 */
package rightMenu.mapping

import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity
import pe.com.priririo.cubicol.model.RightUserMenuShortCutView
import pe.com.priririo.cubicol.model.RightUserMenuView

interface RightMenuMapper {
    fun mapMenuRight(entity: RightUserMenuMainEntity): List<RightUserMenuView>

    fun mapShortMenuRight(entity: RightUserMenuMainEntity): List<RightUserMenuShortCutView>
}
