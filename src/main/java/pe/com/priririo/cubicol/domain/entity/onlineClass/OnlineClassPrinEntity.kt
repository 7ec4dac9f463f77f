package pe.com.priririo.cubicol.domain.entity.onlineClass

/** The link of an online class, or the log of why there is none. */
data class OnlineClassPrinEntity(val status: String?, val log: String?, val datos: OnlineClassEntity?) {
    data class OnlineClassEntity(val enlace: String?)
}
