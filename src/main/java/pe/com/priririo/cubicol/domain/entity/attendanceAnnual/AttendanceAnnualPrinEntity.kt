/*
 * Holds a yearly attendance answer: a status and a list of Attendance rows, one for each state,
 * with every value nullable.
 */
package pe.com.priririo.cubicol.domain.entity.attendanceAnnual

import com.google.gson.annotations.SerializedName

/** A student's attendance through the year, by state. */
data class AttendanceAnnualPrinEntity(val status: String?, val datos: List<Attendance>?) {
    data class Attendance(
        val estDes: String?,
        val str: String?,
        val n1F: String?,
        val n2F: String?,
        val n3F: String?,
        val n4F: String?,
        @SerializedName("final") val final: String?,
        val finalHex: String?
    )
}
