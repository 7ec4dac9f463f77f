package forum

import androidx.activity.OnBackPressedCallback

class ForumBackCallback(private val fragment: ForumFragment) :
    OnBackPressedCallback(true) {
    /**
     * Enabled from creation, so back presses always reach this callback; navigateUp() runs only when
     * currentBackStackEntry?.destination is non-null.
     */
    override fun handleOnBackPressed() {
        val destination =
            fragment.navController.currentBackStackEntry?.destination
        if (destination != null) {
            fragment.navController.navigateUp()
        }
    }
}
