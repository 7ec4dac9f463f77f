package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_classroom. */
class FragmentClassroomBinding(root: View) : ViewDataBinding(root) {
    val courses: RecyclerView = root.findViewById<RecyclerView>(R.id.courses)!!
    val emptyView: TextView = root.findViewById<TextView>(R.id.emptyView)!!

    /** Its one variable, the screen's view model (94), feeds no view of the layout. */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
