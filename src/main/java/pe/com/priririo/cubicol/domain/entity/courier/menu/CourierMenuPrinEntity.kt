package pe.com.priririo.cubicol.domain.entity.courier.menu

/** The user's mail folders (etiquetas), each with its unread messages. */
data class CourierMenuPrinEntity(val status: String?, val log: String?, val datos: CourierMenuDataEntity?) {
    data class CourierMenuDataEntity(val etiquetas: List<CourierMenuLabelEntity>?)

    data class CourierMenuLabelEntity(val etiqueta: String?, val nombre: String?, val noleidos: Int?)
}
