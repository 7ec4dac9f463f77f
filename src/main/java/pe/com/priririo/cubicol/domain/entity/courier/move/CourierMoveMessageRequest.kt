package pe.com.priririo.cubicol.domain.entity.courier.move

/** A message to move, by its id (publicacion). */
data class CourierMoveMessageRequest(val id: String)
