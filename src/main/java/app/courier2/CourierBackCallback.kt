package app.courier2

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment

class CourierBackCallback(private val fragment: CourierFragment):OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {

        // The callback stays enabled, so back is consumed even when this check fails.
        if (fragment.navController.currentBackStackEntry?.destination != null) {
            fragment.navController.popBackStack()
        }
    }
}
