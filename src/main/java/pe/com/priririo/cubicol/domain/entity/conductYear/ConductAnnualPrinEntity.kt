/*
 * Holds a yearly conduct answer: a status and a list of Conduct rows, with every value nullable.
 */
package pe.com.priririo.cubicol.domain.entity.conductYear

import com.google.gson.annotations.SerializedName

/** A student's conduct through the year. */
data class ConductAnnualPrinEntity(val status: String?, val datos: List<Conduct>?) {
    /**
     * description and notes are read from the JSON keys descripcion and notas, and notes keeps its
     * strings as they are sent.
     */
    data class Conduct(
        @SerializedName("descripcion") val description: String?,
        @SerializedName("notas") val notes: List<String>?,
        @SerializedName("final") val final: String?
    )
}
