/*
 * Routes system Back on the reply screen to the fragment's handleBack, but only while its nav
 * controller has a current destination.
 */
package app.courier2

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment

class ComposeReplyBackCallback(private val fragment: ComposeReplyFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (fragment.navController.currentBackStackEntry?.destination != null) {
            fragment.handleBack()
        }
    }
}
