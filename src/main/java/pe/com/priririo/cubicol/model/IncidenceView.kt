package pe.com.priririo.cubicol.model

/** An incident of the student, in the school's colours (hexColor, when given, marks its kind). */
data class IncidenceView(
    val title: String?, val description: String?, val date: String?, val user: String?,
    val urlPhoto: String?, val hexColor: String?, val priBGColor: String, val secBGColor: String
)
