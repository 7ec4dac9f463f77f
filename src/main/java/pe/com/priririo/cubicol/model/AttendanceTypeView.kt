package pe.com.priririo.cubicol.model

/** An attendance state with how many days the student has in it. */
data class AttendanceTypeView(val state: String, val description: String, val color: String, val count: Int)
