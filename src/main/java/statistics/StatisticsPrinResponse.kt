package statistics

import h9.b_2

/**
 * The notes property is tagged with the key "notas"; a null list is distinct from an empty one.
 */
data class StatisticsPrinResponse(
    @field:b_2("status") val status: String?,
    @field:b_2("numperiodo") val numperiodo: String?,
    @field:b_2("notas") val notes: List<StatisticsNotesResponse>?
)
