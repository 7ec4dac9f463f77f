/*
 * Finds, once at construction, the calendar screen's strip of days, an attendance text, three
 * lists for activities, publications and exams, and an empty-state text. Each lookup ends in !!,
 * so a layout that lacks any of these ids throws when the binding is created.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_my_calendar_event. */
class FragmentMyCalendarEventBinding(root: View) : ViewDataBinding(root) {
    val days: RecyclerView = root.findViewById<RecyclerView>(R.id.days)!!
    val attendanceText: TextView = root.findViewById<TextView>(R.id.attendanceText)!!
    val activities: RecyclerView = root.findViewById<RecyclerView>(R.id.activities)!!
    val publications: RecyclerView = root.findViewById<RecyclerView>(R.id.publications)!!
    val exams: RecyclerView = root.findViewById<RecyclerView>(R.id.exams)!!
    val emptyView: TextView = root.findViewById<TextView>(R.id.emptyView)!!

    /** Its one variable, the screen's view model (94), feeds no view of the layout. */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
