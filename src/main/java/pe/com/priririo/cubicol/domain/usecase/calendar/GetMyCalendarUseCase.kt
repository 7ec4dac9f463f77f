/*
 * Fetches a calendar by handing the whole Params to CalendarRepository.getMyCalendar. Because of
 * that, the repository depends on this Params type, and a new field here reaches it without a
 * signature change.
 */
package pe.com.priririo.cubicol.domain.usecase.calendar

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.calendar.MyCalendarMainEntity
import pe.com.priririo.cubicol.domain.repository.CalendarRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The calendar of the user, or of a family's child (childId). */
class GetMyCalendarUseCase(private val repository: CalendarRepository) : UseCase<MyCalendarMainEntity, GetMyCalendarUseCase.Params>() {
    /**
     * childId is nullable and is forwarded as is. The other four ids are non-null strings, so they
     * must be present to build Params.
     */
    data class Params(val userId: String, val schoolId: String, val yearId: String, val termId: String, val childId: String?)

    /**
     * Runs on Dispatchers.IO when called through UseCase.invoke.
     */
    override suspend fun run(params: Params): Either<Failure, MyCalendarMainEntity> = repository.getMyCalendar(params)
}
