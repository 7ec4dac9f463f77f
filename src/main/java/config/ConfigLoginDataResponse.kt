/*
 * Holds two nullable Boolean flags that Gson fills from JSON; a missing key leaves its flag null.
 */
package config

import com.google.gson.annotations.SerializedName

data class ConfigLoginDataResponse(
    @field:SerializedName("flgLoginGoogle") val flgLoginGoogle: Boolean?,
    @field:SerializedName("flgRevalidaToken") val flgRevalidaToken: Boolean?
)
