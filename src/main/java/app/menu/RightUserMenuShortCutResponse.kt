/*
 * Gson model for one shortcut entry: three nullable strings, opcion, opciondes and estado.
 */
package app.menu

import com.google.gson.annotations.SerializedName

data class RightUserMenuShortCutResponse(
    @SerializedName("opcion")
    val opcion:String?,
    @SerializedName("opciondes")
    val opciondes:String?,
    @SerializedName("estado")
    val estado:String?
)
