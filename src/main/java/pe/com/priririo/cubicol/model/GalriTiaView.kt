package pe.com.priririo.cubicol.model

/** A virtual exam of a period, as listed: its assignment, course and dates. */
data class GalriTiaView(
    val idAssign: String?,
    val period: String?,
    val title: String?,
    val course: String?,
    val dateStart: String?,
    val dateEnd: String?
)
