package courier

/** The user's mail folders, each with its unread messages. */
data class CourierMenuResponse(
    val status: String?,
    val log: String?,
    val datos: Datos?
) {
    data class Datos(val etiquetas: List<Label>?)

    data class Label(
        val etiqueta: String?,
        val nombre: String?,
        val noleidos: Int?
    )
}
