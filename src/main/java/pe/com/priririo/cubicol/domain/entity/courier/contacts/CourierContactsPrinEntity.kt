package pe.com.priririo.cubicol.domain.entity.courier.contacts

/** The users mail may be sent to: user code, name, profile and email. */
data class CourierContactsPrinEntity(val status: String?, val log: String?, val datos: CourierContactsDataEntity?) {
    data class CourierContactsDataEntity(val contactos: List<CourierContactEntity>?)

    data class CourierContactEntity(val usuario: String?, val nombre: String?, val perfil: String?, val email: String?)
}
