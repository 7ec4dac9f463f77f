/*
 * Declares a schedule lookup by school, period and student codes. All three are plain strings, so
 * swapping two would still compile but would ask for other data.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.schedule.SchedulePrinEntity

interface ScheduleRepository {
    suspend fun getSchedule(schoolCode: String, periodCode: String, studentCode: String): Either<Failure, SchedulePrinEntity>
}
