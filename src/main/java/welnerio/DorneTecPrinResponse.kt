/*
 * Gson response model pairing a status string with optional datos.
 */
package welnerio

import com.google.gson.annotations.SerializedName

data class DorneTecPrinResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("datos")
    val datos: DorneTecPrinData?,
)
