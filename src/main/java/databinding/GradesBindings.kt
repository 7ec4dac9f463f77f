/*
 * Groups the bindings of the grade screens: two fragment layouts, a dialog for choosing a unit,
 * and row layouts for categories, note rows, course details, periods and units. Each binding finds
 * its views once in its constructor with !!, so a layout missing an id fails right there. Only
 * NoteRowBinding and QualifyDetailBinding write text themselves: NoteRowBinding through show, and
 * QualifyDetailBinding when variable 11 is set. The dialog binding alone has an inflate factory;
 * every other binding takes a root that is already inflated.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pe.com.priririo.cubicol.model.QualificationInternalCourseView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_qualification, the report card; variable 94 is its view model. */
class FragmentQualificationBinding(root: View) : ViewDataBinding(root) {
    val periodText: TextView = root.findViewById<TextView>(R.id.periodText)!!
    val downloadButton: Button = root.findViewById<Button>(R.id.downloadButton)!!
    val periodsButton: Button = root.findViewById<Button>(R.id.periodsButton)!!
    val qualifications: RecyclerView = root.findViewById<RecyclerView>(R.id.qualifications)!!
    val conduct: RecyclerView = root.findViewById<RecyclerView>(R.id.conduct)!!
    val attendance: RecyclerView = root.findViewById<RecyclerView>(R.id.attendance)!!
    val statistics: RecyclerView = root.findViewById<RecyclerView>(R.id.statistics)!!

    /**
     * Accepts id 94 and ignores its value; any other id gives false.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}

/** Binding of layout/fragment_qualification_period, the grades by period; variable 94 is its view model. */
class FragmentQualificationPeriodBinding(root: View) : ViewDataBinding(root) {
    val periods: RecyclerView = root.findViewById<RecyclerView>(R.id.periods)!!
    val swipePeriods: SwipeRefreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.swipePeriods)!!
    val downloadButton: Button = root.findViewById<Button>(R.id.downloadButton)!!
    val webButton: Button = root.findViewById<Button>(R.id.webButton)!!

    /**
     * Same rule as the report card: id 94 is accepted and never read.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}

/** Binding of layout/dialog_fragment_choose_unit. */
class DialogFragmentChooseUnitBinding(root: View) : ViewDataBinding(root) {
    val backgroundView: View = root.findViewById<View>(R.id.backgroundView)!!
    val unitsRecycler: RecyclerView = root.findViewById<RecyclerView>(R.id.unitsRecycler)!!

    companion object {
        /**
         * Inflates dialog_fragment_choose_unit through DataBindingUtil. The attach flag decides
         * whether the view is added to parent now, and parent may be null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DialogFragmentChooseUnitBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_choose_unit, parent, attach)
    }
}

/** Binding of layout/item_category_course. */
class CategoryCourseBinding(root: View) : ViewDataBinding(root) {
    val description: TextView = root.findViewById<TextView>(R.id.description)!!
    /**
     * The ids note1 to note4 are looked up in that order, so index 0 is note1; a missing id throws
     * at construction.
     */
    val notes: List<TextView> = listOf(R.id.note1, R.id.note2, R.id.note3, R.id.note4).map { root.findViewById<TextView>(it)!! }
    val average: TextView = root.findViewById<TextView>(R.id.average)!!
    val courses: RecyclerView = root.findViewById<RecyclerView>(R.id.courses)!!
}

/** Binding of layout/item_note_row. */
class NoteRowBinding(root: View) : ViewDataBinding(root) {
    private val description: TextView = root.findViewById<TextView>(R.id.description)!!
    /**
     * Holds four cells, indexed 0 to 3 in the order note1 to note4; show fills them by that index.
     */
    private val notes: List<TextView> = listOf(R.id.note1, R.id.note2, R.id.note3, R.id.note4).map { root.findViewById<TextView>(it)!! }
    private val finalNote: TextView = root.findViewById<TextView>(R.id.finalNote)!!

    /**
     * Fills the row in one call. Values are laid over the four cells by position, and any cell
     * past the end of values gets null, which clears text left from an earlier row. For example,
     * values ["15", "12"] set note1 and note2 and blank note3 and note4, while a fifth value would
     * be dropped.
     */
    fun show(text: String?, values: List<String>, final: String?) {
        description.text = text
        notes.forEachIndexed { i, cell -> cell.text = values.getOrNull(i) }
        finalNote.text = final
    }
}

/** Binding of layout/item_course_note_detail; variable 11 is the internal course. */
class QualifyDetailBinding(root: View) : ViewDataBinding(root) {
    private val description: TextView = root.findViewById<TextView>(R.id.description)!!
    val firstNote: TextView = root.findViewById<TextView>(R.id.firstNote)!!
    val secondNote: TextView = root.findViewById<TextView>(R.id.secondNote)!!
    val thirdNote: TextView = root.findViewById<TextView>(R.id.thirdNote)!!
    val fourthNote: TextView = root.findViewById<TextView>(R.id.fourthNote)!!
    val averageNote: TextView = root.findViewById<TextView>(R.id.averageNote)!!

    /**
     * Handles id 11 only and returns false for any other id. A null value blanks every cell
     * instead of skipping the update, so a reused row never keeps the grades of the previous
     * course. The four note cells take s1, s1Recovery, s2 and s2Recovery in that order, and the
     * average cell takes average.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 11) return false
        // A non-null value of another type throws ClassCastException here.
        val course = value as QualificationInternalCourseView?
        description.text = course?.description
        firstNote.text = course?.s1
        secondNote.text = course?.s1Recovery
        thirdNote.text = course?.s2
        fourthNote.text = course?.s2Recovery
        averageNote.text = course?.average
        return true
    }
}

/** Binding of layout/item_period. */
class PeriodBinding(root: View) : ViewDataBinding(root) {
    val periodName: TextView = root.findViewById<TextView>(R.id.periodName)!!
    /**
     * Typed as CompoundButton, so any checkable subclass in the layout fits.
     */
    val downloadSwitch: CompoundButton = root.findViewById<CompoundButton>(R.id.downloadSwitch)!!
}

/** Binding of layout/item_unit. */
class UnitBinding(root: View) : ViewDataBinding(root) {
    val unitName: TextView = root.findViewById<TextView>(R.id.unitName)!!
}
