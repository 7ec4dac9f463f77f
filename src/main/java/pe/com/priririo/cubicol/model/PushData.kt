package pe.com.priririo.cubicol.model

/** A push notification kept on the device. */
data class PushData(val id: Long, val title: String?, val message: String?, val date: String?, val read: Boolean)
