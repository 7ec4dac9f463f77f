package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A period of the school year with its units; the current one is flagged. */
data class PeriodView(
    val id: String,
    val name: String?,
    val isActual: Boolean,
    val units: List<UnitView>
) : Serializable
