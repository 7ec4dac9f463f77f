package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.MyActivityView
import pe.cubicol.android.colegiomarianosantos.R

/** The activities of the day picked in the calendar. */
class ActivityAdapter(val items: ArrayList<MyActivityView>) : RecyclerView.Adapter<ActivityAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.rowTitle)!!
        val detail: TextView = view.findViewById(R.id.rowDetail)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_event, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val activity = items[position]
        holder.title.text = activity.title
        holder.detail.text = listOfNotNull(activity.hour, activity.description).joinToString(" · ")
    }

    override fun getItemCount() = items.size

    fun refresh() = notifyDataSetChanged()
}
