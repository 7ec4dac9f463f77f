/*
 * Pops the course detail navigation back stack on a system back press, enabled from creation, and
 * does nothing when there is no current destination.
 */
package app.exercise.viewmodel

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment

class CourseDetailBackCallback(
    private val fragment: CourseDetailFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val nav = fragment.navController
        if (nav.currentBackStackEntry?.destination != null) nav.popBackStack()
    }
}
