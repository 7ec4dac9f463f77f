/*
 * Holder for a vertical list binding; builds a non-reversed vertical layout manager from the root
 * view's context.
 */
package ui.holders

import androidx.recyclerview.widget.LinearLayoutManager
import ui.databinding.VerticalListBinding

class VerticalLayoutHolder(binding: VerticalListBinding) : BindingViewHolder<VerticalListBinding>(binding) {
    val layoutManager =
        LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)

}
