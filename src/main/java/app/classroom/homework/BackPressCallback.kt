package app.classroom.homework

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment

class BackPressCallback(private val fragment: ReviewHomeworkFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val navBackStackEntry = fragment.navController.g()
        // With no entry or a null e, the back press is consumed and nothing happens.
        if (navBackStackEntry?.e != null) {
            fragment.navController.j()
        }
    }
}
