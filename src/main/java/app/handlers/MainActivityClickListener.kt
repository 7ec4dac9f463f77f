/*
 * Routes taps on MainActivity views to activity methods. One class serves several views, and
 * action chooses what a tap does. The clicked view is ignored.
 */
package app.handlers

import android.view.View
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.colegiomarianosantos.R

/**
 * [View.OnClickListener] for [MainActivity]. [action] selects the body.
 */
class MainActivityClickListener(
    val activity: pe.com.priririo.cubicol.features.ui.main.MainActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.closeMenu()
            }
            1 -> {
                activity.closeDrawer()
            }
            // Closes the drawer before navigating to the file explorer.
            2 -> {
                activity.closeDrawer()
                activity.navController.navigate(R.id.fileExplorerFragment)
            }
            3 -> {
                activity.toggleMenu()
            }
            4 -> {
                activity.updateMenuOptions()
                activity.navController.navigate(R.id.action_global_publishFragment)
            }
            else -> {
                activity.showMoreOptions()
            }
        }
    }
}
