/*
 * Declares fetching a student's yearly calendar.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.calendar.MyCalendarMainEntity
import pe.com.priririo.cubicol.domain.usecase.calendar.GetMyCalendarUseCase

interface CalendarRepository {
    /**
     * Takes GetMyCalendarUseCase.Params directly, so this domain interface depends on that use
     * case's parameter type.
     */
    suspend fun getMyCalendar(params: GetMyCalendarUseCase.Params): Either<Failure, MyCalendarMainEntity>
}
