/*
 * Binds the virtual-exam screen's periods list, exams list and empty-state text, each looked up
 * once. A missing id throws at construction.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_virtual_exam. */
class FragmentVirtualExamBinding(root: View) : ViewDataBinding(root) {
    val periods: RecyclerView = root.findViewById<RecyclerView>(R.id.periods)!!
    val emptyView: TextView = root.findViewById<TextView>(R.id.emptyView)!!
    val exams: RecyclerView = root.findViewById<RecyclerView>(R.id.exams)!!

    /**
     * Accepts id 94 only, without reading the value.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
