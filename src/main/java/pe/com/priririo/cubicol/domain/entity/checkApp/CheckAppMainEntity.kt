package pe.com.priririo.cubicol.domain.entity.checkApp

/** The latest version of the app the school offers, with its message and where to get it. */
data class CheckAppMainEntity(val status: String?, val datos: CheckAppDataEntity?) {
    data class CheckAppDataEntity(val version_code: String?, val mensaje: String?, val url: String?)
}
