package pe.com.priririo.cubicol.domain.entity.rightUserMenu

/** The user's drawer menu, a tree, and the bottom shortcuts with their state ("A" enabled). */
data class RightUserMenuMainEntity(val status: String?, val datos: RightUserMenuDataEntity?) {
    data class RightUserMenuDataEntity(
        val menus: List<RightUserMenuEntity>?,
        val accesosDirectos: List<RightUserMenuShortCutEntity>?
    )

    data class RightUserMenuEntity(
        val opcion: String?,
        val opciondes: String?,
        val icono: String?,
        val url: String?,
        val r: String?,
        val g: String?,
        val b: String?,
        val menus: List<RightUserMenuEntity>?
    )

    data class RightUserMenuShortCutEntity(val opcion: String?, val opciondes: String?, val estado: String?)
}
