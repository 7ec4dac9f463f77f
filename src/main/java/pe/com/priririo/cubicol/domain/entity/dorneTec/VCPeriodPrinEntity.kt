package pe.com.priririo.cubicol.domain.entity.dorneTec

import com.google.gson.annotations.SerializedName

/** The periods of the school year, each with its units; the current ones are flagged. */
data class VCPeriodPrinEntity(val datos: Datos?) {
    data class Datos(val periodos: List<Period>?)

    data class Period(
        val id: String?,
        val nombre: String?,
        val actual: Boolean?,
        @SerializedName("unidades") val units: List<Unit>?
    )

    data class Unit(val id: String?, val nombre: String?, val actual: Boolean?)
}
