package app.courier2

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment

class CourierBackCallback(private val fragment: CourierFragment):OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {

        // On the first screen back is handed on, as Android does: it leaves the app.
        if (fragment.navController.previousBackStackEntry != null) {
            fragment.navController.popBackStack()
        } else {
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
