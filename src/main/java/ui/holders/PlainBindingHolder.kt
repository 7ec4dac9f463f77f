/*
 * Holder for the plain binding, adding no state of its own.
 */
package ui.holders

import ui.databinding.PlainBinding

class PlainBindingHolder(binding: PlainBinding) : BindingViewHolder<PlainBinding>(binding)
