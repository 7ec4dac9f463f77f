package pe.com.priririo.cubicol.model

/** A kind of notification and whether the user receives it. */
data class ConfigNotView(val type: String, val name: String, var status: Boolean)
