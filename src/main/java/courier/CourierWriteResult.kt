package courier

/** The start of a message being written, as the server proposes it. */
data class CourierWriteResult(val status: String?, val log: String?, val datos: Datos?) {
    data class Datos(
        val asunto: String?,
        val mensaje: String?,
        val para: List<User>?,
        val cc: List<User>?,
        val cco: List<User>?,
        val adjuntos: List<Courier.Attach>?
    )

    data class User(val usuario: String?, val nombre: String?)
}
