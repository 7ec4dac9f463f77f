/*
 * Given to the exam bottom sheet; invoking it re-arms the course fragment's exam sheet flag.
 */
package app.exercise.viewmodel

import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment

class EnableExamFlagAction(
    private val fragment: CourseDetailFragment
) : Function0<Unit> {
    override fun invoke() { fragment.canShowExamSheet = true }
}
