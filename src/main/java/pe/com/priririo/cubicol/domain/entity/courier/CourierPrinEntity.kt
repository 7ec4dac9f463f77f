/*
 * Carries one page of mail as nested nullable wrappers, with status, then datos, then the message
 * list. Callers must unwrap each level before they can read a message.
 */
package pe.com.priririo.cubicol.domain.entity.courier

/** A page of one mail folder (datos.mensajes), as app.courier.CourierPrinResponse carries it. */
data class CourierPrinEntity(val status: String?, val datos: CourierDataEntity?) {
    /**
     * mensajes can be null as well as empty, so readers have to handle both cases.
     */
    data class CourierDataEntity(val mensajes: List<CourierMessageEntity>?)

    /**
     * Every field, including the flags and dates, stays a nullable String as the server sends it,
     * and nothing here parses them.
     */
    data class CourierMessageEntity(
        val etiqueta: String?,
        val leido: String?,
        val marca: String?,
        val feclec: String?,
        val publicacion: String?,
        val titulo: String?,
        val texto: String?,
        val fecpub: String?,
        val importancia: String?,
        val adjunto: String?,
        val usuario: String?,
        val fecreg: String?,
        val fecmod: String?,
        val nombre: String?,
        val urlFotoUsuario: String?
    )
}
