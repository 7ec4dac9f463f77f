/*
 * Gives the notification screen its push list and an empty-state text, both found once at
 * construction.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_notification. */
class FragmentNotificationBinding(root: View) : ViewDataBinding(root) {
    val emptyView: TextView = root.findViewById<TextView>(R.id.emptyView)!!
    val pushList: RecyclerView = root.findViewById<RecyclerView>(R.id.pushList)!!

    /**
     * Only id 94 is accepted, and the value passed with it goes unused.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
