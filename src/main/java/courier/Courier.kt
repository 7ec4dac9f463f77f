package courier

/** A message read from the mailbox, with its sender line (de), recipients and attachments. */
data class Courier(
    val status: String?,
    val log: String?,
    val datos: Message?
) {
    data class Message(
        val publicacion: String?,
        val titulo: String?,
        val texto: String?,
        val textoPlano: String?,
        val fecpub: String?,
        val usuario: String?,
        val nombre: String?,
        val de: String?,
        val para: List<User>?,
        val cc: List<User>?,
        val cco: List<User>?,
        val adjuntos: List<Attach>?
    )

    data class User(val usuario: String?)

    data class Attach(val name: String?, val bytes: String?, val preview: Boolean?, val preview_url: String?)
}
