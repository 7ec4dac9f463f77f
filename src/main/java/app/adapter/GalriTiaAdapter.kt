package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.CalendarPublicationView
import pe.cubicol.android.colegiomarianosantos.R

/** The exams of the day picked in the calendar; a tap marks one and opens it. */
class GalriTiaAdapter(
    val items: ArrayList<CalendarPublicationView>,
    val onItemClick: (CalendarPublicationView) -> Unit
) : RecyclerView.Adapter<GalriTiaAdapter.Holder>() {
    var selectedPosition = -1

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.rowTitle)!!
        val detail: TextView = view.findViewById(R.id.rowDetail)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_event, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val exam = items[position]
        holder.title.text = exam.title
        holder.detail.text = exam.course
        holder.itemView.setBackgroundColor(if (position == selectedPosition) Color.parseColor("#E5E7EB") else Color.TRANSPARENT)
        // as DispatchClickListener kind 2
        holder.itemView.setOnClickListener {
            selectedPosition = position
            exam.isSelect = !exam.isSelect
            onItemClick(exam)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size
}
