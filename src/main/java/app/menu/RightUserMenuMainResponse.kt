/*
 * Gson model pairing a status string with the RightUserMenuDataResponse payload.
 */
package app.menu

import com.google.gson.annotations.SerializedName

data class RightUserMenuMainResponse(
    @SerializedName("status")
    val status:String?,
    @SerializedName("datos")
    val datos:RightUserMenuDataResponse?
)
