/*
 * Models a report card as categories of grades. Each category has its own notes, average,
 * evaluations and inner courses, all nullable.
 */
package pe.com.priririo.cubicol.domain.entity.qualification2

import com.google.gson.annotations.SerializedName

/** A student's report card: the current period's number and the grades by category. */
data class QualificationPrinEntity(val numPeriod: String?, val notas: List<Category>?) {
    data class Category(
        @SerializedName("descripcion") val description: String?,
        @SerializedName("notas") val notes: List<String>?,
        @SerializedName("promedio") val average: String?,
        @SerializedName("listEva") val listEva: List<Evaluation>?,
        @SerializedName("cursos") val courses: List<InternalCourse>?
    )

    /**
     * An evaluation lists its grades as Quali pairs of period and qualification.
     */
    data class Evaluation(val descEva: String?, val listQuali: List<Quali>?)

    /**
     * Both values are strings, so no numeric check happens at this level.
     */
    data class Quali(val period: String?, val qualification: String?)

    /**
     * s1 and s2 each pair with a recovery field. evaluations has no annotation, so its JSON key is
     * evaluations.
     */
    data class InternalCourse(
        @SerializedName("descripcion") val description: String?,
        val s1: String?,
        @SerializedName("s1Rec") val s1Recovery: String?,
        val s2: String?,
        @SerializedName("s2Rec") val s2Recovery: String?,
        @SerializedName("promedio") val average: String?,
        val evaluations: List<Evaluation>?
    )
}
