/*
 * Holds a horizontal list binding along with its own layout manager and recycled view pool, both
 * created when the holder is constructed.
 */
package ui.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.databinding.HorizontalListBinding

class HorizontalListHolder(binding: HorizontalListBinding) : BindingViewHolder<HorizontalListBinding>(binding) {

    val recycledViewPool = RecyclerView.RecycledViewPool()

    val layoutManager =
        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

}
