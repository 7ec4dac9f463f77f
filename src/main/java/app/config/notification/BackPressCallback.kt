/*
 * Back-press handler, enabled from creation, that pops the fragment's navigation back stack only
 * when a current back stack entry has a destination.
 */
package app.config.notification

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.config_not.ConfigNotFragment

class BackPressCallback(private val fragment: ConfigNotFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val navController = fragment.navController
        val currentDestinationId = navController.currentBackStackEntry?.destination
        currentDestinationId?.let {
            navController.popBackStack()
        }
    }
}
