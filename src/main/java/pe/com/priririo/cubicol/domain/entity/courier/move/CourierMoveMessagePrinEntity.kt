package pe.com.priririo.cubicol.domain.entity.courier.move

/** The answer to a move: status "success" when the messages were moved. */
data class CourierMoveMessagePrinEntity(val status: String?, val log: String?)
