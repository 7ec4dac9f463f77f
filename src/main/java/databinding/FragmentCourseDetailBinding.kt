/*
 * Holds the course detail screen's views, each found once by id. They are four plain views named
 * for colors, the course name, session and publication lists, and an empty-state text.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_course_detail. */
class FragmentCourseDetailBinding(root: View) : ViewDataBinding(root) {
    /**
     * These four views get no color here. The binding only looks them up, and a missing id throws
     * at construction.
     */
    val courseColorView: View = root.findViewById<View>(R.id.courseColorView)!!
    val primaryColorView: View = root.findViewById<View>(R.id.primaryColorView)!!
    val secondaryColorView: View = root.findViewById<View>(R.id.secondaryColorView)!!
    val colorTintListView: View = root.findViewById<View>(R.id.colorTintListView)!!
    val courseName: TextView = root.findViewById<TextView>(R.id.courseName)!!
    val sessions: RecyclerView = root.findViewById<RecyclerView>(R.id.sessions)!!
    val publications: RecyclerView = root.findViewById<RecyclerView>(R.id.publications)!!
    val emptyView: TextView = root.findViewById<TextView>(R.id.emptyView)!!

    /** Its one variable, the screen's view model (94), feeds no view of the layout. */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
