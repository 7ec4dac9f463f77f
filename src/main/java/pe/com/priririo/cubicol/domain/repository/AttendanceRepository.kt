/*
 * Declares fetching a student's attendance for a campus and a year.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.attendance.AttendancePrinEntity

interface AttendanceRepository {
    /**
     * All three keys are non-null strings, and year is a String rather than a number.
     */
    suspend fun getAttendance(studentCode: String, campusId: String, year: String): Either<Failure, AttendancePrinEntity>
}
