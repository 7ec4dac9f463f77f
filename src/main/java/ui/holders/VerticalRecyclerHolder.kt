/*
 * Holder for the vertical recycler binding, with view type 0 and a vertical, non-reversed layout
 * manager created from the root view's context.
 */
package ui.holders

import androidx.recyclerview.widget.LinearLayoutManager
import ui.databinding.VerticalRecyclerBinding

class VerticalRecyclerHolder(binding: VerticalRecyclerBinding) : BindingViewHolder<VerticalRecyclerBinding>(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    val layoutManager =
        LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.VERTICAL,
            false
        )
}
