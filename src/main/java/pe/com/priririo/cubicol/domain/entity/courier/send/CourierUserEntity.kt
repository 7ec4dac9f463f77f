package pe.com.priririo.cubicol.domain.entity.courier.send

/** A recipient of a message being written: user code and name. */
data class CourierUserEntity(val usuario: String?, val nombre: String?)
