package pe.com.priririo.cubicol.domain.entity.courier.save

/** The saved draft: publicacion is its id, to send again with later saves. */
data class CourierSaveMessagePrinEntity(val status: String?, val log: String?, val publicacion: String?)
