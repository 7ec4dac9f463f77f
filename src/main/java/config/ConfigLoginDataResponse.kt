package config

import h9.b_2

/**
 * Both flags are nullable, so callers must treat null as its own case apart from false.
 */
data class ConfigLoginDataResponse(
    @field:b_2("flgLoginGoogle") val flgLoginGoogle: Boolean?,
    @field:b_2("flgRevalidaToken") val flgRevalidaToken: Boolean?
)
