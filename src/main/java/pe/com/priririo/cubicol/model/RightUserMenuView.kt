package pe.com.priririo.cubicol.model

/**
 * A row of the user's drawer menu: its option (empty for a group header), label, icon, address,
 * colour and the rows under it.
 */
data class RightUserMenuView(
    val option: String,
    val label: String,
    val icon: String,
    val url: String,
    val r: Int,
    val g: Int,
    val b: Int,
    val children: List<RightUserMenuView>
)

/** A bottom shortcut of the main screen and its state ("A" enabled). */
data class RightUserMenuShortCutView(val option: String, val state: String?)
