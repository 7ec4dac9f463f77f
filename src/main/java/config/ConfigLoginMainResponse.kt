/*
 * Gson envelope that pairs a status string with the nested flags object under "datos".
 */
package config

import com.google.gson.annotations.SerializedName

data class ConfigLoginMainResponse(
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("datos") val datos: ConfigLoginDataResponse?
)
