package app.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.CalendarPublicationView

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
) : RecyclerView.Adapter<CalendarEventHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CalendarEventHolder(parent)

    override fun onBindViewHolder(holder: CalendarEventHolder, position: Int) {
        val publication = filteredItems[position]
        holder.title.text = publication.title
        holder.detail.text = publication.course
        holder.itemView.setBackgroundColor(if (position == selectedPosition) Color.parseColor("#E5E7EB") else Color.TRANSPARENT)
        holder.itemView.setOnClickListener(ItemClickListener(this, publication, position, 7))
        holder.message.visibility = View.VISIBLE
        holder.message.setOnClickListener(OwnerClickListener(this, 6, publication.text.orEmpty()))
    }

    override fun getItemCount() = filteredItems.size

    fun refresh() = notifyDataSetChanged()
}
