package app.classroom.homework

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment

class BackPressCallback(private val fragment: ReviewHomeworkFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val navBackStackEntry = fragment.navController.currentBackStackEntry
        // With no entry or a null destination, the back press is consumed and nothing happens.
        if (navBackStackEntry?.destination != null) {
            fragment.navController.navigateUp()
        }
    }
}
