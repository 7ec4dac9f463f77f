/*
 * No-argument action that makes the given holder's contentView visible when invoked.
 */
package ui.holders

import android.view.View

class ShowVisibilityAction(private val holder: VerticalRecyclerHolder) : Function0<Unit> {
    override fun invoke() {
        holder.binding.contentView.visibility = View.VISIBLE
    }

}
