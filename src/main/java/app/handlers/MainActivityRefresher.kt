/*
 * Adapts the main activity's refresh into a plain no-argument callback that other code can hold.
 */
package app.handlers

import pe.com.priririo.cubicol.features.ui.main.MainActivity

/** Refreshes the main activity. */
class MainActivityRefresher(
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        activity.refresh()
    }
}
