package statistics

import h9.b_2

/**
 * The description property is tagged with the key "descripcion", so the property name and the key
 * differ.
 */
data class StatisticsNotesResponse(
    @field:b_2("descripcion") val description: String?,
    @field:b_2("n1") val n1: String?,
    @field:b_2("n2") val n2: String?,
    @field:b_2("n3") val n3: String?,
    @field:b_2("n4") val n4: String?,
    @field:b_2("na") val na: String?
)
