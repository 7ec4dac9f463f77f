/*
 * Gson model holding two nullable lists: menu nodes and shortcut entries.
 */
package app.menu

import com.google.gson.annotations.SerializedName

data class RightUserMenuDataResponse(
    @SerializedName("menus")
    val menus:List<RightUserMenuResponse>?,
    @SerializedName("accesosDirectos")
    val accesosDirectos:List<RightUserMenuShortCutResponse>?

)
