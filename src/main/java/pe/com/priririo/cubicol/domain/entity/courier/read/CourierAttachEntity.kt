package pe.com.priririo.cubicol.domain.entity.courier.read

/** An attachment of a message; preview_url is the path of its file below the server's files/. */
data class CourierAttachEntity(val name: String?, val bytes: String?, val preview: Boolean?, val preview_url: String?)
