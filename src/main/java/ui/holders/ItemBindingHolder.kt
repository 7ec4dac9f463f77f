/*
 * Holder for the item binding; its view type constant is 0.
 */
package ui.holders

import ui.databinding.ItemBinding

class ItemBindingHolder(binding: ItemBinding) : BindingViewHolder<ItemBinding>(binding) {
    companion object {
        const val VIEW_TYPE = 0
    }

}
