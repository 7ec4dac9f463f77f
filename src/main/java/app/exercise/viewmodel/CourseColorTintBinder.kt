/*
 * Tints the background of the fragment's course color view when a color string arrives, and
 * ignores null. It runs as a (String?) -> Unit observer.
 */
package app.exercise.viewmodel

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment

class CourseColorTintBinder(private val fragment: CourseDetailFragment) : (String?) -> Unit {

    override fun invoke(color: String?) {
        if (color != null) {
            // The fragment's own course color wins over the observed one when it is set
            val isNullOrEmpty = fragment.courseColor.isNullOrEmpty()
            if (isNullOrEmpty) {
                // Color.parseColor takes forms such as "#RRGGBB" and throws
                // IllegalArgumentException on a string it cannot parse.
                fragment.viewDataBinding.courseColorView.getBackground()
                    .setTint(Color.parseColor(color))
            } else {
                fragment.viewDataBinding.courseColorView.getBackground()
                    .setTint(Color.parseColor(fragment.courseColor))
            }
        }
    }

}
