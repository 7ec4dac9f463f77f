/*
 * One row parsed by Gson: a description from "descripcion" plus five string values from n1–n4 and
 * na, each null if absent.
 */
package statistics

import com.google.gson.annotations.SerializedName

data class StatisticsNotesResponse(
    @field:SerializedName("descripcion") val description: String?,
    @field:SerializedName("n1") val n1: String?,
    @field:SerializedName("n2") val n2: String?,
    @field:SerializedName("n3") val n3: String?,
    @field:SerializedName("n4") val n4: String?,
    @field:SerializedName("na") val na: String?
)
