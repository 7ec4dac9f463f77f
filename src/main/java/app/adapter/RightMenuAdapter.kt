/*
 * Shows a flattened menu as text rows, each group followed by its children, coloured from each
 * row's r, g and b values. Each row gets a DispatchClickListener carrying its position, the code
 * 5, the row and this adapter. The three click callbacks start as no-ops for a caller to set.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.RightUserMenuView
import pe.cubicol.android.colegiomarianosantos.R

/** The user's drawer menu: groups and their options, in the menu's colours. */
class RightMenuAdapter(val items: MutableList<RightUserMenuView>) : RecyclerView.Adapter<RightMenuAdapter.Holder>() {
    var selectedPosition = -1
    var onItemClick: (Int, RightUserMenuView) -> Unit = { _, _ -> }
    var onGroupClick: (Int, RightUserMenuView) -> Unit = { _, _ -> }
    var onOptionClick: (Int, RightUserMenuView) -> Unit = { _, _ -> }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** The groups and, under each, its options, as the list shows them. */
    val rows: List<RightUserMenuView>
        get() = items.flatMap { listOf(it) + it.children }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Positions index the flattened list, which is rebuilt on every read: groups A (with a1
        // and a2) and B (with none) give A, a1, a2, B, so position 3 is B.
        val row = rows[position]
        holder.text.text = row.label
        holder.text.setTextColor(Color.rgb(row.r, row.g, row.b))
        holder.text.setOnClickListener(DispatchClickListener(position, 5, row, this))
    }

    override fun getItemCount() = rows.size
}
