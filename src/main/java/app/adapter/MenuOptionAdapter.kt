/*
 * Shows each folder's name with its unread count and bolds the options flagged isSelected. A tap
 * gets an ItemClickListener with this adapter, the option, its position and the code 5. Both
 * callbacks are public vars that a caller can replace.
 */
package app.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.MenuOptionView
import pe.cubicol.android.colegiomarianosantos.R

/** The courier folder menu: each folder with its unread count; the selected one in bold. */
class MenuOptionAdapter(val items: MutableList<MenuOptionView>) : RecyclerView.Adapter<MenuOptionAdapter.Holder>() {
    var onOptionClick: (MenuOptionView) -> Unit = {}
    /**
     * By default flags only the item at that position: position 1 of 3 gives false, true, false,
     * and a position out of range clears every flag. It does not redraw anything.
     */
    var onPositionChanged: (Int) -> Unit = { position -> items.forEachIndexed { i, it -> it.isSelected = i == position } }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = items[position]
        /**
         * "Inbox" with 3 unread reads "Inbox (3)", and 0 unread shows just the name.
         */
        holder.text.text = if (option.unread > 0) "${option.name} (${option.unread})" else option.name
        holder.text.setTypeface(null, if (option.isSelected) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setOnClickListener(ItemClickListener(this, option, position, 5))
    }

    override fun getItemCount() = items.size
}
