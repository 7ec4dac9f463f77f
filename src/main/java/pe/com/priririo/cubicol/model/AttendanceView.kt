package pe.com.priririo.cubicol.model

/** A day's attendance in a course: its state, the period it falls in and the state's colour. */
data class AttendanceView(val fecha: String?, val curso: String?, val state: String?, val period: String?, val finalHex: String)
