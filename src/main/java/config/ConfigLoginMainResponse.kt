package config

import h9.b_2

/**
 * Both fields are nullable; datos may be null even when status is present.
 */
data class ConfigLoginMainResponse(
    @field:b_2("status") val status: String?,
    @field:b_2("datos") val datos: ConfigLoginDataResponse?
)
