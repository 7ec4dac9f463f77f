package pe.com.priririo.cubicol.domain.entity.schedule

/** The timetable: an image ("imagen") or a PDF at url, when it exists. */
data class SchedulePrinEntity(val horario: ScheduleEntity?) {
    data class ScheduleEntity(val type: String?, val exists: Boolean?, val url: String?)
}
