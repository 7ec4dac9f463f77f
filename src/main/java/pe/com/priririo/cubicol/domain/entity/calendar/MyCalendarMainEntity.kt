package pe.com.priririo.cubicol.domain.entity.calendar

/** A student's calendar of the year, as the server sends it: each day's events and the attendance taken. */
data class MyCalendarMainEntity(val status: String?, val log: String?, val datos: MyCalendarEntity?) {
    data class MyCalendarEntity(val eventos: List<EventEntity>?, val asistencias: List<AttendanceEntity>?)

    /** tipo: "actividad", "publicacion" (id of the publication, curso its course) or "examen" (idasigna, periodo). */
    data class EventEntity(
        val fecha: String?, val tipo: String?, val titulo: String?, val descripcion: String?, val hora: String?,
        val id: String?, val curso: String?, val cursodes: String?, val idasigna: String?, val periodo: String?
    )

    data class AttendanceEntity(val fecha: String?, val estado: String?, val color: String?)
}
