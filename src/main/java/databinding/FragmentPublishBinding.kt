/*
 * Binds the publications screen's list and its empty-state text, each looked up once with !!.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_publish. */
class FragmentPublishBinding(root: View) : ViewDataBinding(root) {
    val publications: RecyclerView = root.findViewById<RecyclerView>(R.id.publications)!!
    val emptyView: TextView = root.findViewById<TextView>(R.id.emptyView)!!

    /**
     * Returns true for id 94 alone and ignores the value.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
