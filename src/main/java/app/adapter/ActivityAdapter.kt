/*
 * Shows each MyActivityView as a CalendarEventHolder row, with its title and a detail line built
 * from hour and description.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.MyActivityView

/** The activities of the day picked in the calendar. */
class ActivityAdapter(val items: ArrayList<MyActivityView>) : RecyclerView.Adapter<CalendarEventHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CalendarEventHolder(parent)

    override fun onBindViewHolder(holder: CalendarEventHolder, position: Int) {
        val activity = items[position]
        holder.title.text = activity.title
        // Null parts are dropped before joining: hour "08:00" with description "Exam" gives "08:00
        // · Exam", the hour alone gives "08:00", and both null gives an empty detail.
        holder.detail.text = listOfNotNull(activity.hour, activity.description).joinToString(" · ")
    }

    override fun getItemCount() = items.size

    /**
     * Redraws every row; callers change items first, then call this.
     */
    fun refresh() = notifyDataSetChanged()
}
