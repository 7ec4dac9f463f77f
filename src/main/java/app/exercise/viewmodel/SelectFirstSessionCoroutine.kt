/*
 * Waits 300 milliseconds, then asks the course navigator, if one is set, to select the first
 * session.
 */
package app.exercise.viewmodel

import kotlinx.coroutines.delay

class SelectFirstSessionCoroutine(private val viewModel: ExerciseCourseViewModel) {
    suspend fun execute() {
        delay(300L)
        viewModel.navigator?.selectFirstSession()
    }
}
