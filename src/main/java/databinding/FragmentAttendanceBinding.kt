/*
 * Exposes the attendance screen's period, type and attendance lists, together with two empty-state
 * texts, one general and one for searches. All are looked up once at construction.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_attendance. */
class FragmentAttendanceBinding(root: View) : ViewDataBinding(root) {
    val periodsList: RecyclerView = root.findViewById<RecyclerView>(R.id.periodsList)!!
    val typesList: RecyclerView = root.findViewById<RecyclerView>(R.id.typesList)!!
    val emptyView: TextView = root.findViewById<TextView>(R.id.emptyView)!!
    val searchEmptyView: TextView = root.findViewById<TextView>(R.id.searchEmptyView)!!
    val attendanceList: RecyclerView = root.findViewById<RecyclerView>(R.id.attendanceList)!!

    /**
     * Returns true for id 94 only and binds its value to no view.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
