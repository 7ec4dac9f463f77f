/*
 * Gson model wrapping the list of MessageResponse entries under the key mensajes.
 */
package app.courier

import com.google.gson.annotations.SerializedName

data class CourierResponse(
    @SerializedName("mensajes")
    val mensajes:List<MessageResponse>?
)
