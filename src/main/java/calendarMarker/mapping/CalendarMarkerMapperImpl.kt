/*
 * Builds calendar view models from one response entity and keeps no state between calls.
 */
package calendarMarker.mapping

import pe.com.priririo.cubicol.domain.entity.calendar.MyCalendarMainEntity
import pe.com.priririo.cubicol.model.CalendarAttendanceView
import pe.com.priririo.cubicol.model.CalendarDayView
import pe.com.priririo.cubicol.model.CalendarPublicationView
import pe.com.priririo.cubicol.model.MyActivityView

/** The days with events, in date order (dates are yyyy-MM-dd); an event that is no activity is a publication or an exam. */
class CalendarMarkerMapperImpl : CalendarMarkerMapper {
    /**
     * Events with a null or empty date are dropped. The rest are grouped by date string and sorted
     * by that string, so yyyy-MM-dd text order is also date order. Within a day, events keep their
     * input order, and a missing list gives no days.
     */
    override fun mapMarkerEvents(entity: MyCalendarMainEntity): List<CalendarDayView> =
        entity.datos?.eventos.orEmpty().filter { !it.fecha.isNullOrEmpty() }.groupBy { it.fecha!! }.toSortedMap().map { (date, events) ->
            val (activities, publications) = events.partition { it.tipo == "actividad" }
            CalendarDayView(
                date,
                activities.map { MyActivityView(it.titulo, it.hora, it.descripcion) },
                publications.map { CalendarPublicationView(it.id, it.curso, it.cursodes, it.tipo, it.titulo, it.descripcion, it.idasigna, it.periodo) }
            )
        }

    /**
     * Every attendance entry is kept, with a null date turned into an empty string. A missing list
     * gives none.
     */
    override fun mapAttendance(entity: MyCalendarMainEntity): List<CalendarAttendanceView> =
        entity.datos?.asistencias.orEmpty().map { CalendarAttendanceView(it.fecha.orEmpty(), it.estado, it.color) }
}
