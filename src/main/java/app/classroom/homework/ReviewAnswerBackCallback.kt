/*
 * Handles back presses on the teacher-answer review screen by popping the fragment's navigation
 * back stack to a chosen destination. It is created enabled, so it consumes every back press it
 * receives.
 */
package app.classroom.homework

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment
import pe.cubicol.android.colegiomarianosantos.R

class ReviewAnswerBackCallback(private val fragment: ReviewTeacherAnswerFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        with(fragment){
            val current = navController.currentDestination
            // With no current destination or no parent graph nothing is popped, yet the press is
            // still consumed.
            if (current?.parent != null) {
                when {
                    fromCourse -> {
                        when {
                            // Comparing with true treats a null result as false. The detail check
                            // runs first, so it wins when both are true, and passing false keeps
                            // the target destination on the stack.
                            shouldReturnToDetail() == true -> {
                                navController.popBackStack(R.id.courseDetailFragment, false)
                            }

                            shouldReturnToHomework() == true -> {
                                navController.popBackStack(R.id.reviewHomeworkFragment, false)
                            }
                            else -> navController.popBackStack()
                        }
                    }
                    else -> {
                        when {
                            shouldReturnToDetail() == true -> {
                                navController.popBackStack(R.id.myCalendarEventFragment, false)
                            }

                            shouldReturnToHomework() == true -> {
                                navController.popBackStack(R.id.reviewHomeworkFragment, false)
                            }

                            else -> navController.popBackStack()
                        }
                    }
                }
            }
        }
    }
}
