package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** A row of the calendar's lists (days, activities, publications, exams): a title, a detail and a message button. */
class CalendarEventHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_event, parent, false)) {
    val title: TextView = itemView.findViewById(R.id.rowTitle)!!
    val detail: TextView = itemView.findViewById(R.id.rowDetail)!!
    val message: View = itemView.findViewById(R.id.rowMessage)!!
}
