package pe.com.priririo.cubicol.domain.entity.courier.send

/** The answer to a send: status "success" when the message was delivered. */
data class CourierSendPrinEntity(val status: String?, val log: String?)
