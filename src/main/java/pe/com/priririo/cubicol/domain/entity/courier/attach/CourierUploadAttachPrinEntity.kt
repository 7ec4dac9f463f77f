package pe.com.priririo.cubicol.domain.entity.courier.attach

/** An uploaded attachment: the draft it belongs to (publicacion) and its id (adjunto). */
data class CourierUploadAttachPrinEntity(val status: String?, val log: String?, val publicacion: String?, val adjunto: Int?)
