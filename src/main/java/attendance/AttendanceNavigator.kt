/*
 * Declares callbacks for refreshing, for receiving the loaded units, for showing or opening a
 * period with its checked state and position, for a clicked attendance type with its position, for
 * whether a search is empty, and for the end of period setup.
 */
package attendance

import pe.com.priririo.cubicol.model.AttendanceTypeView
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.UnitView

interface AttendanceNavigator {
    fun refresh()
    fun onPeriodsLoaded(units: List<UnitView>)
    fun showAttendance(period: PeriodView)
    fun openPeriod(period: PeriodView, isChecked: Boolean, position: Int)
    fun onAttendanceTypeClicked(type: AttendanceTypeView, position: Int)
    fun onSearchChecked(isEmpty: Boolean)
    fun onPeriodSetupFinished()
}
