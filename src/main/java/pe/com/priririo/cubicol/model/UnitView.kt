package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A unit of a period; the current one is flagged, the picked one selected. */
data class UnitView(
    val id: String,
    val name: String?,
    var isActualUnit: Boolean,
    var isSelected: Boolean = false
) : Serializable
