/*
 * Sets the tint list of the color tint list view from an observed color string and ignores null. A
 * single-state ColorStateList applies the parsed color to every view state.
 */
package app.exercise.viewmodel

import android.content.res.ColorStateList
import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment

class ListTintBinder(private val fragment: CourseDetailFragment) : (String?) -> Unit {

    override fun invoke(color: String?) {
        if (color != null) {
            fragment.viewDataBinding.colorTintListView.setBackgroundTintList(
                ColorStateList.valueOf(Color.parseColor(color))
            )
        }
    }

}
