/*
 * Forwards a long press to onLongItemClick with the row's email and bind-time position, then
 * returns true to consume the event.
 */
package app.adapter

import android.view.View
import pe.com.priririo.cubicol.model.EmailView

class EmailLongClickListener(
    val adapter: EmailAdapter,
    val email:   EmailView,
    val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.onLongItemClick(email, position)
        return true
    }
}
