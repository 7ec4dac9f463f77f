/*
 * ExerciseCourseViewModel reaches this through its nullable navigator: SelectFirstSessionCoroutine
 * calls selectFirstSession after a delay, and CourseSessionSuccessHandler calls showNoSessions.
 */
package app.exercise.viewmodel

import pe.com.priririo.cubicol.model.CategoryView
import pe.com.priririo.cubicol.model.ExerciseView

/** What the course screen does for its view model. */
interface CourseNavigator {
    fun showLinkError(message: String)
    fun openClassLink(link: String, type: String)
    fun selectFirstSession()
    fun showNoSessions()
    fun onSessionSelected(category: CategoryView)
    fun onSessionMenuSelected(category: CategoryView, resume: String?)
    fun onExerciseSelected(exercise: ExerciseView)
    fun onLinkSelected(id: String)
}
