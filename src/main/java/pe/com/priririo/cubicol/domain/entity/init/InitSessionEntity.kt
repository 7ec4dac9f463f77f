package pe.com.priririo.cubicol.domain.entity.init

/** The school a session starts for: its id, crest and colours. */
data class InitSessionEntity(val status: String?, val log: String?, val client: ClientEntity?) {
    data class ClientEntity(
        val id: String?,
        val name: String?,
        val escudo: String?,
        val primaryColor: String?,
        val secondaryColor: String?,
        val ternaryColor: String?,
        val letterColor: String?
    )
}
