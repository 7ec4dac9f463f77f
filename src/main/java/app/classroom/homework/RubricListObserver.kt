package app.classroom.homework

import androidx.core.view.isVisible
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment
import pe.com.priririo.cubicol.model.RubricView

class RubricListObserver(
    private val fragment: ReviewTeacherAnswerFragment
) : (List<RubricView>?) -> Unit {
    override fun invoke(rubricsList: List<RubricView>?) {
        // A null list leaves the icon and rubrics untouched. An empty list hides the icon and
        // empties the rubrics.
        rubricsList?.let { currentRubrics ->
            val mustShowIcon = currentRubrics.isNotEmpty()
            fragment.viewDataBinding.rubricIcon.isVisible = mustShowIcon
            fragment.rubrics = ArrayList(currentRubrics)
        }
    }
}
