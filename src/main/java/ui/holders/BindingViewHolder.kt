/*
 * Base holder that keeps a data binding and uses the binding's root view as its itemView.
 */
package ui.holders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<out V : ViewDataBinding>(val binding: V) :
    RecyclerView.ViewHolder(binding.root)
