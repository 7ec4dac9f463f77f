/*
 * Shows each attendance state as "description: count" in its own colour. Each row's click goes to
 * a DispatchClickListener built with code 1, the row's position, this adapter and the state.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.AttendanceTypeView
import pe.cubicol.android.colegiomarianosantos.R

/** The attendance states with the student's count of each, in their colours; a tap picks one. */
class AttendanceTypeAdapter(val items: ArrayList<AttendanceTypeView>, val onTypeClick: (AttendanceTypeView, Int) -> Unit) :
    RecyclerView.Adapter<AttendanceTypeAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        /**
         * For example, description "Late" and count 3 show "Late: 3".
         */
        holder.text.text = "${item.description}: ${item.count}"
        /**
         * color must be a form that Color.parseColor accepts, such as "#1E88E5"; anything else
         * throws IllegalArgumentException and the bind fails.
         */
        holder.text.setTextColor(Color.parseColor(item.color))
        /**
         * The position is fixed at bind time, so the list must be rebound after it changes.
         */
        holder.text.setOnClickListener(DispatchClickListener(position, 1, this, item))
    }

    override fun getItemCount() = items.size
}
