/*
 * Gson model for one menu node. Its own menus list holds further nodes of the same type, so the
 * JSON tree can nest to any depth.
 */
package app.menu

import com.google.gson.annotations.SerializedName

data class RightUserMenuResponse(
    @SerializedName("opcion")
    val opcion:String?,
    @SerializedName("opciondes")
    val opciondes:String?,
    @SerializedName("icono")
    val icono:String?,
    @SerializedName("url")
    val url:String?,
    @SerializedName("r")
    val r:String?,
    @SerializedName("g")
    val g:String?,
    @SerializedName("b")
    val b:String?,
    @SerializedName("menus")
    val menus:List<RightUserMenuResponse>?
)
