/*
 * Shows each session in an item_session row, shading the row at selectedPosition grey. A tap on a
 * row goes to an ItemClickListener with kind 1. A tap on the menu view calls onMenuClick directly
 * with the session, its position and its resume.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.CategoryView
import pe.cubicol.android.colegiomarianosantos.R

/** A course's sessions: a tap selects one, its menu button opens its menu. */
class CategoryAdapter(
    val items: ArrayList<CategoryView>,
    val onItemClick: (CategoryView, Int) -> Unit,
    val onMenuClick: (CategoryView, Int, String?) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.Holder>() {
    /**
     * Starts at 0, so the first row is shaded; changing it redraws nothing until the caller
     * notifies the adapter.
     */
    var selectedPosition = 0

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * item_session must contain sessionName and sessionMenu; a missing view makes !! throw
         * NullPointerException.
         */
        val name: TextView = view.findViewById(R.id.sessionName)!!
        val menu: View = view.findViewById(R.id.sessionMenu)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_session, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = items[position]
        holder.name.text = category.name
        // Both colours are set on every bind because recycled rows keep their last background;
        // skipping the transparent case would leave stale shading.
        holder.itemView.setBackgroundColor(if (position == selectedPosition) Color.parseColor("#E5E7EB") else Color.TRANSPARENT)
        holder.itemView.setOnClickListener(ItemClickListener(this, category, position, 1))
        // resume may be null; the position passed is the one current at bind time.
        holder.menu.setOnClickListener { onMenuClick(category, position, category.resume) }
    }

    override fun getItemCount() = items.size
}
