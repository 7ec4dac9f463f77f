package pe.com.priririo.cubicol.domain.entity.configLogin

/** How users sign in: with Google, and whether the session token is renewed. */
data class ConfigLoginMainEntity(val status: String?, val datos: ConfigLoginDataEntity?) {
    data class ConfigLoginDataEntity(val flgLoginGoogle: Boolean?, val flgRevalidaToken: Boolean?)
}
