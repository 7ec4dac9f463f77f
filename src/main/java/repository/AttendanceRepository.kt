/*
 * Asks the attendance endpoints for one student's records within a single calendar year and maps
 * them into state totals and dated attendance entries. The range is the year string followed by
 * -01-01 as the start and the same year followed by -12-31 as the end. An empty year sends two
 * empty strings, so no range is given.
 */
package repository

import pe.com.priririo.cubicol.data.network.source.IAttendanceEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.attendance.AttendancePrinEntity

/**
 * Failures pass through. On success, null state or attendance lists stay null, and each item is
 * copied field by field.
 */
class AttendanceRepository(private val endPoints: IAttendanceEndPoints) : pe.com.priririo.cubicol.domain.repository.AttendanceRepository {
    /** The school year of the student (sent as the call's token), every course; with no year known, every record. */
    override suspend fun getAttendance(studentCode: String, campusId: String, year: String): Either<Failure, AttendancePrinEntity> =
        when (val result = endPoints.getAttendance(studentCode, year.ifEmpty { null }?.let { "$it-01-01" }.orEmpty(), year.ifEmpty { null }?.let { "$it-12-31" }.orEmpty(), "")) {
            is Either.Left -> result
            is Either.Right -> Either.Right(AttendancePrinEntity(
                result.b.datos?.estados?.map { AttendancePrinEntity.AssistanceStateEntity(it.estado, it.descripcion, it.color, it.cantidad) },
                result.b.datos?.asistencias?.map { AttendancePrinEntity.AttendanceEntity(it.fecha, it.curso, it.estado, it.periodo, it.color) }
            ))
        }
}
