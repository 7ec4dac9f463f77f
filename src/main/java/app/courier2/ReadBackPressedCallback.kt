package app.courier2

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment

/**
 * Enabled from construction, so this callback intercepts back presses.
 */
class ReadBackPressedCallback(private val fragment: CourierReadFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val navC = fragment.navController
        val dest = navC.currentBackStackEntry
        // When dest?.destination is null the press is consumed and nothing happens.
        if (dest?.destination != null) {
            fragment.navController.popBackStack()
        }
    }
}
