/*
 * Handles clicks on the teacher-answer review screen, reading the fragment's flags and rubrics at
 * click time, so values set after this listener is built are the ones used.
 */
package app.classroom.homework

import android.view.View
import androidx.core.os.bundleOf
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment
import pe.cubicol.android.colegiomarianosantos.R
import rubric.RubricDialogFragment

// action 0 navigates back, any other value opens the rubric dialog
class ReviewAnswerClickListener(
    private val fragment: ReviewTeacherAnswerFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // isFromCourse picks the origin screen, course detail or calendar event;
                // backToOrigin is checked before backToReview, so when both are true the origin
                // wins.
                if (fragment.isFromCourse) {
                    // The flags are nullable and compared with true, so null counts as false.
                    if (fragment.backToOrigin == true) {
                        // Passing false pops down to the target but keeps it on the stack, so it
                        // shows again.
                        fragment.navController.popBackStack(R.id.courseDetailFragment, false)
                        return
                    }
                    if (fragment.backToReview == true) {
                        fragment.navController.popBackStack(R.id.reviewHomeworkFragment, false)
                        return
                    }
                } else {
                    if (fragment.backToOrigin == true) {
                        fragment.navController.popBackStack(R.id.myCalendarEventFragment, false)
                        return
                    }
                    if (fragment.backToReview == true) {
                        fragment.navController.popBackStack(R.id.reviewHomeworkFragment, false)
                        return
                    }
                }
                // Reached only when neither flag is true; goes up one level.
                fragment.navController.navigateUp()
            }
            else -> {
                fragment.rubrics?.let { currentRubrics ->
                    if (currentRubrics.isNotEmpty()) {
                        val rubricsDialogFragment = RubricDialogFragment()
                        rubricsDialogFragment.arguments =
                            bundleOf(Pair("RUBRIC_BUNDLE_KEY", currentRubrics))
                        rubricsDialogFragment.show(
                            fragment.childFragmentManager,
                            "MY_RUBRIC_DIALOG_FRAGMENT"
                        )
                    }
                }
            }
        }
    }
}
