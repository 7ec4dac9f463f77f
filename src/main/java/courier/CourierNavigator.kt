/*
 * Callbacks of the mailbox list for row taps, long presses and view taps, and its empty state.
 */
package courier

import android.view.View
import pe.com.priririo.cubicol.model.EmailView

interface CourierNavigator {
    fun onItemClick(email: EmailView, position: Int)
    fun onLongItemClick(email: EmailView, position: Int)
    fun onItemViewClick(email: EmailView, position: Int, view: View)
    fun setEmptyState(empty: Boolean)
}
