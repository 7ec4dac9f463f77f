/*
 * Pops the exercise detail back stack on each back press, skipping the pop when there is no
 * current destination; enabled from creation.
 */
package app.exercise.viewmodel

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.ExerciseDetailFragment

class ExerciseDetailBackCallback(
    private val fragment: ExerciseDetailFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val nav = fragment.navController
        if (nav.currentBackStackEntry?.destination != null) nav.popBackStack()
    }
}
