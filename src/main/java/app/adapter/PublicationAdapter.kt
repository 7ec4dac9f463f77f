package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.CalendarPublicationView
import pe.cubicol.android.colegiomarianosantos.R

/**
 * The publications of the day picked in the calendar: it shows filteredItems, of allItems. A tap
 * opens one (and marks it, selectedPosition); its message button shows its text.
 */
class PublicationAdapter(
    val allItems: ArrayList<CalendarPublicationView>,
    var selectedPosition: Int?,
    val filteredItems: ArrayList<CalendarPublicationView>,
    val onItemClick: (CalendarPublicationView, Int) -> Unit,
    val onMessageClick: (String) -> Unit
) : RecyclerView.Adapter<PublicationAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.rowTitle)!!
        val detail: TextView = view.findViewById(R.id.rowDetail)!!
        val message: View = view.findViewById(R.id.rowMessage)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_event, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val publication = filteredItems[position]
        holder.title.text = publication.title
        holder.detail.text = publication.course
        holder.itemView.setBackgroundColor(if (position == selectedPosition) Color.parseColor("#E5E7EB") else Color.TRANSPARENT)
        // as ItemClickListener kind 7
        holder.itemView.setOnClickListener { onItemClick(publication, position) }
        holder.message.visibility = View.VISIBLE
        // as ItemClickListener2 kind 6
        holder.message.setOnClickListener { onMessageClick(publication.text.orEmpty()) }
    }

    override fun getItemCount() = filteredItems.size

    fun refresh() = notifyDataSetChanged()
}
