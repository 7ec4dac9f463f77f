/*
 * Binds an attendance row by hand. The views are looked up once in the constructor, and
 * setVariable copies the state, course and date from an AttendanceView into them.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.com.priririo.cubicol.model.AttendanceView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_attendance; variable 75 is the row's AttendanceView. */
class AttendanceBinding(root: View) : ViewDataBinding(root) {
    /**
     * The !! makes construction throw immediately if the inflated layout lacks any of these ids.
     */
    val stateText: TextView = root.findViewById<TextView>(R.id.stateText)!!
    val stateIndicator: View = root.findViewById<View>(R.id.stateIndicator)!!
    private val course: TextView = root.findViewById<TextView>(R.id.courseText)!!
    private val date: TextView = root.findViewById<TextView>(R.id.dateText)!!

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Returning false for any other id tells the data binding framework that this variable was
        // not handled.
        if (variableId != 75) return false
        // A null value is allowed and clears all three texts; a value of another type throws
        // ClassCastException.
        val attendance = value as AttendanceView?
        stateText.text = attendance?.state
        course.text = attendance?.curso
        date.text = attendance?.fecha
        return true
    }
}
