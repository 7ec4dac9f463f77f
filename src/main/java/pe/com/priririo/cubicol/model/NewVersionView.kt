package pe.com.priririo.cubicol.model

/** A newer version of the app: the school's message, where to get it, and the version installed. */
data class NewVersionView(val mensaje: String, val url: String, val version: String)
