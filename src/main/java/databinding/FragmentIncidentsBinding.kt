/*
 * Exposes the incidents layout's SwipeRefreshLayout and the list inside it, both found once by id.
 */
package databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_incidents. */
class FragmentIncidentsBinding(root: View) : ViewDataBinding(root) {
    val swipeIncidents: SwipeRefreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.swipeIncidents)!!
    val incidentsList: RecyclerView = root.findViewById<RecyclerView>(R.id.incidentsList)!!

    /**
     * Id 94 returns true with its value discarded, and any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
