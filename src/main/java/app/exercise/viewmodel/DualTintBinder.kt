/*
 * Applies one observed color string to the backgrounds of both the primary and secondary color
 * views, so they always share a tint. A null color changes neither view.
 */
package app.exercise.viewmodel

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment

class DualTintBinder(private val fragment: CourseDetailFragment) : (String?) -> Unit {

    override fun invoke(color: String?) {
        if (color != null) {
            fragment.viewDataBinding.primaryColorView.getBackground().setTint(Color.parseColor(color))
            fragment.viewDataBinding.secondaryColorView.getBackground().setTint(Color.parseColor(color))
        }
    }

}
