/*
 * Looks up the medical screen's swipe-to-refresh layout and its list once, when the binding is
 * built.
 */
package databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_medical. */
class FragmentMedicalBinding(root: View) : ViewDataBinding(root) {
    val swipeMedical: SwipeRefreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.swipeMedical)!!
    val medicalList: RecyclerView = root.findViewById<RecyclerView>(R.id.medicalList)!!

    /**
     * Only id 94 returns true, and its value is never read; any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
