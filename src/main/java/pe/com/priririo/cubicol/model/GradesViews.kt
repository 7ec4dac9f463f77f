package pe.com.priririo.cubicol.model

/** A category (course) of the report card: its grade in each period and its evaluations. */
data class CategoryCourseView(
    val description: String?,
    val notes: List<String>,
    val average: String?,
    val listEva: List<EvaluationView>?,
    val courses: List<QualificationInternalCourseView>
)

/** An evaluation and its grade in each period. */
data class EvaluationView(val descEva: String?, val listQuali: List<QualiView>?)

data class QualiView(val period: String?, val qualification: String?)

/** An internal course of a category: semester grades, recoveries and average. */
data class QualificationInternalCourseView(
    val description: String?,
    val s1: String?,
    val s1Recovery: String?,
    val s2: String?,
    val s2Recovery: String?,
    val average: String?,
    val evaluations: List<EvaluationView>?
)

data class CompetencyView(val id: String = "", val description: String, val qualification: String?)

data class ConductAnnualView(val description: String?, val notes: List<String>, val final: String?)

data class StatisticsNoteView(val description: String?, val notes: List<String>, val na: String?)

data class AttendanceAnnualView(
    val estDes: String?,
    val str: String?,
    val n1F: String?,
    val n2F: String?,
    val n3F: String?,
    val n4F: String?,
    val final: String?,
    val finalHex: String,
    val priBG: String,
    var isExpanded: Boolean = false
)
