package pe.com.priririo.cubicol.model

/**
 * A publication (type "publicacion", id and idCourse name it) or an exam (type "examen", idAssign and
 * period name its assignment) on a day of the calendar; isSelect flips when the exam is tapped.
 */
data class CalendarPublicationView(
    val id: String?,
    val idCourse: String?,
    val course: String?,
    val type: String?,
    val title: String?,
    val text: String?,
    val idAssign: String?,
    val period: String?,
    var isSelect: Boolean = false
)

/** An activity on a day of the calendar. */
data class MyActivityView(val title: String?, val hour: String?, val description: String?)

/** A day of the calendar marked with events: its activities and its publications and exams. */
data class CalendarDayView(val date: String, val activities: List<MyActivityView>, val publications: List<CalendarPublicationView>)

/** The attendance taken on a day, in its state's colour. */
data class CalendarAttendanceView(val date: String, val state: String?, val color: String?)
