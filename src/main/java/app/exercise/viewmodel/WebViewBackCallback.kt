/*
 * Pops the web view screen's back stack on back press when a current destination exists; enabled
 * from creation.
 */
package app.exercise.viewmodel

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.WebViewFragment

class WebViewBackCallback(
    private val fragment: WebViewFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val nav = fragment.navController
        if (nav.currentBackStackEntry?.destination != null) nav.popBackStack()
    }
}
