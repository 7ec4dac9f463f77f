package app.model

/** A student's attendance: the count of each state (estados) and each day's record (asistencias). */
data class Attendance(
    val status: String?,
    val log: String?,
    val datos: Datos?
) {
    data class Datos(val estados: List<State>?, val asistencias: List<Record>?)

    data class State(val estado: String?, val descripcion: String?, val color: String?, val cantidad: Int?)

    data class Record(val fecha: String?, val curso: String?, val estado: String?, val periodo: String?, val color: String?)
}
