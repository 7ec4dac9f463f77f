/*
 * Exposes the notification settings layout's tint view, name and type texts, and type list. Each
 * one must exist, because every lookup is asserted non-null.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_config_notification. */
class FragmentConfigNotificationBinding(root: View) : ViewDataBinding(root) {
    val tintView: View = root.findViewById<View>(R.id.tintView)!!
    val nameText: TextView = root.findViewById<TextView>(R.id.nameText)!!
    val typeText: TextView = root.findViewById<TextView>(R.id.typeText)!!
    val types: RecyclerView = root.findViewById<RecyclerView>(R.id.types)!!

    /**
     * Id 94 is acknowledged and its value ignored.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
