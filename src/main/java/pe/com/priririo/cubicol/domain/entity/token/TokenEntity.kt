package pe.com.priririo.cubicol.domain.entity.token

/** The app's access token for the school's backend. */
data class TokenEntity(val status: String?, val accessToken: String?)
