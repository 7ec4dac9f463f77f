package app.network

/** The timetable: an image or a PDF at url, when it exists. */
data class ScheduleModel(
    val status: String?,
    val log: String?,
    val horario: Schedule?
) {
    data class Schedule(
        val type: String?,
        val exists: Boolean?,
        val url: String?
    )
}
