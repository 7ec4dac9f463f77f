package databinding

import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_virtual_exam_multiple_attempt; variable 67 is the row's GalriTiaAttemptView, shown through its flags. */
class VirtualExamAttemptItemBinding(root: View) : ViewDataBinding(root) {
    val seeResultButton: Button = root.findViewById<Button>(R.id.seeResultButton)!!
    val examPointsView: View = root.findViewById<View>(R.id.examPointsView)!!

    override fun setVariable(variableId: Int, value: Any?) = variableId == 67
}
