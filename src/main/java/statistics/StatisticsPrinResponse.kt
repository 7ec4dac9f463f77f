/*
 * Top-level Gson response: a status, the raw "numperiodo" string, and StatisticsNotesResponse rows
 * read from "notas".
 */
package statistics

import com.google.gson.annotations.SerializedName

data class StatisticsPrinResponse(
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("numperiodo") val numperiodo: String?,
    @field:SerializedName("notas") val notes: List<StatisticsNotesResponse>?
)
