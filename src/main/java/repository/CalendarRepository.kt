/*
 * Passes the calendar use case's user, school, year, term and child to the calendar endpoint and
 * returns its result as it comes.
 */
package repository

import app.network.endpoints.CalendarEndPoints
import pe.com.priririo.cubicol.domain.usecase.calendar.GetMyCalendarUseCase

class CalendarRepository(private val endPoints: CalendarEndPoints) : pe.com.priririo.cubicol.domain.repository.CalendarRepository {
    override suspend fun getMyCalendar(params: GetMyCalendarUseCase.Params) = with(params) {
        endPoints.getMyCalendar(userId, schoolId, yearId, termId, childId)
    }
}
