/*
 * Contract for turning one calendar response entity into per-day marker events and into attendance
 * entries.
 */
package calendarMarker.mapping

import pe.com.priririo.cubicol.domain.entity.calendar.MyCalendarMainEntity
import pe.com.priririo.cubicol.model.CalendarAttendanceView
import pe.com.priririo.cubicol.model.CalendarDayView

interface CalendarMarkerMapper {
    fun mapMarkerEvents(entity: MyCalendarMainEntity): List<CalendarDayView>
    fun mapAttendance(entity: MyCalendarMainEntity): List<CalendarAttendanceView>
}
