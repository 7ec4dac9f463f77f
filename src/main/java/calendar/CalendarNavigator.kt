/*
 * Callbacks of the calendar screen for publication and exam taps, messages, the empty state and
 * day selection.
 */
package calendar

import pe.com.priririo.cubicol.model.CalendarPublicationView

interface CalendarNavigator {
    fun onPublicationClick(item: CalendarPublicationView, position: Int)
    fun showMessage(message: String)
    fun onExamClick(item: CalendarPublicationView)
    fun showEmptyState(show: Boolean)
    fun selectLastDay()
}
