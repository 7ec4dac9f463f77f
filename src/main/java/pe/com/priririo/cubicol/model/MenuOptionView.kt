package pe.com.priririo.cubicol.model

/** A mail folder in the courier menu: its label id, name and unread messages. */
data class MenuOptionView(val id: Int, val name: String, val unread: Int, var isSelected: Boolean = false)
