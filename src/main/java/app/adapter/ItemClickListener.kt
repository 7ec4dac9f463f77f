/*
 * Provides one click listener that several adapters share. value selects a branch, which casts
 * adapter and data to the types that branch expects and then calls that adapter's callbacks. If
 * value does not match the adapter and data types, the cast throws ClassCastException when the
 * click happens. A value with no branch, such as 3, makes the click do nothing.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.features.adapter.ForumSubCommentAdapter
import pe.com.priririo.cubicol.model.AttendanceAnnualView
import pe.com.priririo.cubicol.model.CalendarPublicationView
import pe.com.priririo.cubicol.model.CategoryCourseView
import pe.com.priririo.cubicol.model.CategoryView
import pe.com.priririo.cubicol.model.ForumCommentView
import pe.com.priririo.cubicol.model.MenuOptionView
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.RightUserMenuView
import pe.com.priririo.cubicol.model.StatisticsNoteView
import java.io.File

/**
 * position is the value passed at construction and is not looked up again when the click happens.
 */
class ItemClickListener(val adapter : RecyclerView.Adapter<*>,val data: Any,val position: Int,val value : Int) : View.OnClickListener{

    /**
     * Takes the same fields with position and data swapped in the argument list. Only the order
     * differs.
     */
    constructor(adapter : RecyclerView.Adapter<*>, position: Int, data: Any, value : Int) : this(adapter, data, position, value)

    override fun onClick(view: View?) {
        when(value){
            0 -> {
                val att: AttendanceAnnualView = data as AttendanceAnnualView
                val tempAdapter : AttendanceAnnualAdapter = adapter as AttendanceAnnualAdapter
                tempAdapter.onClick(att, position)
            }
            1 -> {
                val att : CategoryView = data as CategoryView
                val tempAdapter : CategoryAdapter = adapter as CategoryAdapter
                tempAdapter.onItemClick(att,position)
                // After the callback, the clicked position is stored and every row is rebound
                // against the new selectedPosition.
                tempAdapter.selectedPosition = position
                tempAdapter.notifyDataSetChanged()
            }
            2 -> {
                val att : CategoryCourseView = data as CategoryCourseView
                val tempAdapter : CategoryCourseAdapter = adapter as CategoryCourseAdapter
                tempAdapter.onItemClick(att,position)
            }
            4 -> {
                val att: ForumCommentView = data as ForumCommentView
                val tempAdapter : ForumSubCommentAdapter = adapter as ForumSubCommentAdapter
                // Takes position first, unlike most branches, which pass the item first.
                tempAdapter.onCommentClick(position,att)
            }
            5 -> {
                val att: MenuOptionView = data as MenuOptionView
                val tempAdapter : MenuOptionAdapter = adapter as MenuOptionAdapter
                // The option callback runs before onPositionChanged, and then the whole list is
                // rebound.
                tempAdapter.onOptionClick(att)
                tempAdapter.onPositionChanged(position)
                tempAdapter.notifyDataSetChanged()
            }
            6 -> {
                val att: RightUserMenuView = data as RightUserMenuView
                val tempAdapter : RightMenuAdapter = adapter as RightMenuAdapter
                tempAdapter.onItemClick(position,att)
            }
            7 -> {
            val att: CalendarPublicationView = data as CalendarPublicationView
                val tempAdapter : PublicationAdapter = adapter as PublicationAdapter
                tempAdapter.onItemClick(att,position)
            }
            8 -> {
                // data must be a java.io.File in this mode.
                val att: File = data as File
                val tempAdapter : FileExplorerAdapter = adapter as FileExplorerAdapter
                tempAdapter.onFileClick(att,position)
            }
            9 -> {
                val att: PeriodView = data as PeriodView
                val tempAdapter : PeriodAdapter = adapter as PeriodAdapter
                // Calls run in this order: onPositionSelected, onPeriodClick, then onUnitsChanged
                // with the period's units. selectedPosition is stored and every row is rebound
                // only after those three.
                tempAdapter.onPositionSelected(position)
                tempAdapter.onPeriodClick(att)
                tempAdapter.onUnitsChanged(att.units)
                tempAdapter.selectedPosition = position
                tempAdapter.notifyDataSetChanged()
            }
            10 -> {
                val att: StatisticsNoteView = data as StatisticsNoteView
                val tempAdapter : StatisticsNoteAdapter = adapter as StatisticsNoteAdapter
                tempAdapter.onItemClick(att,position)
            }
        }
    }
}
