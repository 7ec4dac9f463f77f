/*
 * Declares the callbacks of the grades-by-period screen: a period is picked, a period's download
 * is toggled, and the current period is ready.
 */
package qualification

import pe.com.priririo.cubicol.model.PeriodView

/** The grades-by-period screen. */
interface QualificationNavigator {
    fun onPeriodClicked(period: PeriodView)
    fun onDownloadToggled(period: PeriodView, checked: Boolean, position: Int)
    fun onActualPeriodReady()
}
