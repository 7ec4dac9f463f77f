/*
 * Holds one opened message with its header, its body fields, its recipient lists and its
 * attachments, all nullable as received.
 */
package pe.com.priririo.cubicol.domain.entity.courier.read

/** One opened message; deFinalStr is the sender line ("name <user>"). */
data class CourierReadPrinEntity(val status: String?, val log: String?, val deFinalStr: String?, val datos: CourierReadEntity?) {
    /**
     * texto and textoPlano are separate body fields. para, cc and cco list recipients through
     * CourierReadUserEntity.
     */
    data class CourierReadEntity(
        val publicacion: String?,
        val titulo: String?,
        val texto: String?,
        val textoPlano: String?,
        val fecpub: String?,
        val usuario: String?,
        val nombre: String?,
        val para: List<CourierReadUserEntity>?,
        val cc: List<CourierReadUserEntity>?,
        val cco: List<CourierReadUserEntity>?,
        val adjuntos: List<CourierAttachEntity>?
    )

    /**
     * Each recipient carries only a user code, unlike CourierUserEntity, which also holds a name.
     */
    data class CourierReadUserEntity(val usuario: String?)
}
