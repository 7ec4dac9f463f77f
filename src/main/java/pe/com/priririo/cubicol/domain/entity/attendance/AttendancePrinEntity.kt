package pe.com.priririo.cubicol.domain.entity.attendance

/** A student's attendance: the count of each state, and each day's record. */
data class AttendancePrinEntity(
    val assistanceStateEntities: List<AssistanceStateEntity>?,
    val attendanceEntity: List<AttendanceEntity>?
) {
    data class AssistanceStateEntity(val estado: String?, val descripcion: String?, val color: String?, val cantidad: Int?)

    data class AttendanceEntity(val fecha: String?, val curso: String?, val estado: String?, val periodo: String?, val color: String?)
}
