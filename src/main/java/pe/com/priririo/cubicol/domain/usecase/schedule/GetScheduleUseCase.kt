/*
 * Fetches a student's timetable: the school, period and student codes go to the schedule
 * repository in that order, and its result comes back as is.
 */
package pe.com.priririo.cubicol.domain.usecase.schedule

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.schedule.SchedulePrinEntity
import pe.com.priririo.cubicol.domain.repository.ScheduleRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The student's timetable. */
class GetScheduleUseCase(private val repository: ScheduleRepository) : UseCase<SchedulePrinEntity, GetScheduleUseCase.Params>() {
    /**
     * All three codes are required; none is checked before the call.
     */
    data class Params(val schoolCode: String, val periodCode: String, val studentCode: String)
    override suspend fun run(params: GetScheduleUseCase.Params): Either<Failure, SchedulePrinEntity> = repository.getSchedule(params.schoolCode, params.periodCode, params.studentCode)
}
