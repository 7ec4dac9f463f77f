package forum

import androidx.activity.OnBackPressedCallback

class ForumBackCallback(private val fragment: ForumFragment) :
    OnBackPressedCallback(true) {
    /**
     * Enabled from creation, so back presses always reach this callback; j() runs only when g()?.e
     * is non-null.
     */
    override fun handleOnBackPressed() {
        val destinationId =
            fragment.navController.g()?.e
        if (destinationId != null) {
            fragment.navController.j()
        }
    }
}
