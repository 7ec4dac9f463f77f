/*
 * Binds one annual attendance row. Eleven views are found once in the constructor, and setVariable
 * copies the final value and the four partial values from an AttendanceAnnualView into their text
 * views.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.com.priririo.cubicol.model.AttendanceAnnualView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_attendance_note; variable 2 is the row's AttendanceAnnualView. */
class AttendanceNoteBinding(root: View) : ViewDataBinding(root) {
    /**
     * Each lookup ends in !!, so a layout missing any of these ids makes construction throw
     * immediately.
     */
    val statusText: TextView = root.findViewById<TextView>(R.id.statusText)!!
    val finalText: TextView = root.findViewById<TextView>(R.id.finalText)!!
    val firstNoteText: TextView = root.findViewById<TextView>(R.id.firstNoteText)!!
    val secondNoteText: TextView = root.findViewById<TextView>(R.id.secondNoteText)!!
    val thirdNoteText: TextView = root.findViewById<TextView>(R.id.thirdNoteText)!!
    val fourthNoteText: TextView = root.findViewById<TextView>(R.id.fourthNoteText)!!
    /**
     * setVariable never touches statusText or the five containers, so whatever they show, and
     * whether they are visible, is left to the code holding this binding.
     */
    val finalContainer: View = root.findViewById<View>(R.id.finalContainer)!!
    val firstNoteContainer: View = root.findViewById<View>(R.id.firstNoteContainer)!!
    val secondNoteContainer: View = root.findViewById<View>(R.id.secondNoteContainer)!!
    val thirdNoteContainer: View = root.findViewById<View>(R.id.thirdNoteContainer)!!
    val fourthNoteContainer: View = root.findViewById<View>(R.id.fourthNoteContainer)!!

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any other variable id returns false without touching the views, so the framework knows
        // the value was not applied.
        if (variableId != 2) return false
        // A null value is accepted and blanks the five texts; a value of another type throws
        // ClassCastException.
        val attendance = value as AttendanceAnnualView?
        finalText.text = attendance?.final
        firstNoteText.text = attendance?.n1F
        secondNoteText.text = attendance?.n2F
        thirdNoteText.text = attendance?.n3F
        fourthNoteText.text = attendance?.n4F
        return true
    }
}
