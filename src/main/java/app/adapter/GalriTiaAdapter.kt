/*
 * Shows each calendar exam as a row with its title and course, highlights the row at
 * selectedPosition, and gives each row a DispatchClickListener with its position, the code 2, this
 * adapter and the exam.
 */
package app.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.CalendarPublicationView

/** The exams of the day picked in the calendar; a tap marks one and opens it. */
class GalriTiaAdapter(
    val items: ArrayList<CalendarPublicationView>,
    val onItemClick: (CalendarPublicationView) -> Unit
) : RecyclerView.Adapter<CalendarEventHolder>() {
    /**
     * -1 matches no position, so no row is highlighted until a value of 0 or more is set.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CalendarEventHolder(parent)

    override fun onBindViewHolder(holder: CalendarEventHolder, position: Int) {
        val exam = items[position]
        holder.title.text = exam.title
        holder.detail.text = exam.course
        holder.itemView.setBackgroundColor(if (position == selectedPosition) Color.parseColor("#E5E7EB") else Color.TRANSPARENT)
        holder.itemView.setOnClickListener(DispatchClickListener(position, 2, this, exam))
    }

    override fun getItemCount() = items.size
}
