package app.adapter

import android.view.View
import pe.com.priririo.cubicol.model.EmailView

/**
 * A click on a mail row: given (email, adapter, position) it opens the row; given (adapter, email,
 * position) it opens the row's menu.
 */
class EmailClickListener private constructor(
    private val adapter: EmailAdapter,
    private val email: EmailView,
    private val position: Int,
    private val menu: Boolean
) : View.OnClickListener {
    constructor(email: EmailView, adapter: EmailAdapter, position: Int) : this(adapter, email, position, false)
    constructor(adapter: EmailAdapter, email: EmailView, position: Int) : this(adapter, email, position, true)

    override fun onClick(view: View) {
        if (menu) adapter.onMenuClick(email, position, view) else adapter.onItemClick(email, position)
    }
}
