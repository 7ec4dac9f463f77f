package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_forum_comment: a comment, closed (collapsedView) or open with its replies. */
class ItemForumCommentBinding(root: View) : ViewDataBinding(root) {
    val collapsedView: TextView = root.findViewById<TextView>(R.id.collapsedView)!!
    val expandedView: RecyclerView = root.findViewById<RecyclerView>(R.id.expandedView)!!

    override fun setVariable(variableId: Int, value: Any?) = false
}
