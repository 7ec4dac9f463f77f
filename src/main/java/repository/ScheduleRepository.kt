/*
 * Fetches one timetable for a school year, period and student, and wraps its type, exists flag and
 * url in SchedulePrinEntity.
 */
package repository

import app.network.endpoints.ScheduleEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.schedule.SchedulePrinEntity

/**
 * A reply without horario gives a SchedulePrinEntity holding null, and a Left failure is returned
 * unchanged.
 */
class ScheduleRepository(private val endPoints: ScheduleEndPoints) : pe.com.priririo.cubicol.domain.repository.ScheduleRepository {
    /** The school year (id_caedemic), the period (last_schedule) and the student; one timetable (limit). */
    override suspend fun getSchedule(schoolCode: String, periodCode: String, studentCode: String): Either<Failure, SchedulePrinEntity> =
        when (val result = endPoints.getSchedule(schoolCode, periodCode, "1", studentCode)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(SchedulePrinEntity(result.b.horario?.let { SchedulePrinEntity.ScheduleEntity(it.type, it.exists, it.url) }))
        }
}
