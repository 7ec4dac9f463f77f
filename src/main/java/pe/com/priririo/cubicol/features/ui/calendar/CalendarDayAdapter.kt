/*
 * Shows the calendar's days, each with an event count and a highlight on the picked one; a tap
 * goes through select, which redraws every row and then reports the day.
 */
package pe.com.priririo.cubicol.features.ui.calendar

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CalendarEventHolder
import pe.com.priririo.cubicol.model.CalendarDayView
import pe.cubicol.android.colegiomarianosantos.R

/** The days of the calendar marked with events, each with its count; the day picked is marked. */
class CalendarDayAdapter(val items: ArrayList<CalendarDayView>, val onDayClick: (CalendarDayView) -> Unit) :
    RecyclerView.Adapter<CalendarEventHolder>() {
    /**
     * -1 means no day is picked, so every row is transparent.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CalendarEventHolder(parent)

    override fun onBindViewHolder(holder: CalendarEventHolder, position: Int) {
        val day = items[position]
        holder.title.text = day.date
        // The count sums activities and publications and serves both to choose the plural form and
        // as its number: 2 activities and 1 publication give 3.
        holder.detail.text = holder.itemView.resources.getQuantityString(R.plurals.calendar_events, day.activities.size + day.publications.size, day.activities.size + day.publications.size)
        // Both colours are set because recycled rows may still carry an old highlight.
        holder.itemView.setBackgroundColor(if (position == selectedPosition) Color.parseColor("#E5E7EB") else Color.TRANSPARENT)
        holder.itemView.setOnClickListener { select(position) }
    }

    override fun getItemCount() = items.size

    /**
     * All rows are rebound so the old highlight clears; a position outside the list, such as -1,
     * clears it too but calls no onDayClick.
     */
    fun select(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
        items.getOrNull(position)?.let(onDayClick)
    }
}
