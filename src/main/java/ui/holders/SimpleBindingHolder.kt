/*
 * Holder for the simple binding; declares view type constant 0.
 */
package ui.holders

import ui.databinding.SimpleBinding

class SimpleBindingHolder(binding: SimpleBinding) : BindingViewHolder<SimpleBinding>(binding) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
