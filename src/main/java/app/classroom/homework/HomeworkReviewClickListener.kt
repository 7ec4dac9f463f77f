/*
 * Handles clicks on the homework review screen, choosing what to do by the action code given at
 * construction. Action 0 hides the popup and its overlay. Any other value gathers the typed answer
 * with the fragment's answer and rubric data, bundles them and navigates to the teacher-answer
 * review destination.
 */
package app.classroom.homework

import android.view.View
import androidx.core.os.bundleOf
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment
import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.cubicol.android.colegiomarianosantos.R

class HomeworkReviewClickListener(
    private val fragment: ReviewHomeworkFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val dataBinding = fragment.viewDataBinding
                dataBinding.popupLayout.visibility = View.GONE
                dataBinding.popupOverlay.visibility = View.GONE
            }
            else -> {
                println("### VER RESPUESTA DE ALUMNO")
                // The text is read when the click happens, so the latest typed content is sent.
                val content =
                    fragment.viewDataBinding.answerInput.text.toString()
                val teacherAnswerBundle = AnswerTeacherView(
                    "",
                    content,
                    fragment.answerCode,
                    "",
                    fragment.answerDetail,
                    "",
                    fragment.answerItems
                )
                // The destination reads its arguments back by these keys, so renaming any key here
                // breaks what it receives.
                val bundle = bundleOf(
                    "exerciseBundle" to fragment.exerciseView,
                    "teacherAnswerBundle" to teacherAnswerBundle,
                    "RUBRIC_BUNDLE_KEY" to fragment.rubricList,
                    "RUBRIC_PERIOD_BUNDLE_KEY" to fragment.rubricPeriod,
                    "RUBRIC_NAME_BUNDLE_KEY" to fragment.rubricName
                )
                fragment.navController.navigate(R.id.reviewTeacherAnswerFragment, bundle)
            }
        }
    }
}
