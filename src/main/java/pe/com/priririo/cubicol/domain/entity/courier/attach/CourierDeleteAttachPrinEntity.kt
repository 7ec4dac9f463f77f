package pe.com.priririo.cubicol.domain.entity.courier.attach

/** The answer to removing an uploaded attachment: status "success" when it was removed. */
data class CourierDeleteAttachPrinEntity(val status: String?, val log: String?)
