/*
 * Holds the read screen's views for one message, all found by id once. They are back and menu
 * buttons, subject, sender, recipient and body texts, an attachment list, a swipe-to-refresh
 * container and a WebView.
 */
package databinding

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_courier_read. */
class FragmentCourierReadBinding(root: View) : ViewDataBinding(root) {
    val backButton: View = root.findViewById<View>(R.id.backButton)!!
    val readMenuButton: View = root.findViewById<View>(R.id.readMenuButton)!!
    val subject: TextView = root.findViewById<TextView>(R.id.subject)!!
    val sender: TextView = root.findViewById<TextView>(R.id.sender)!!
    val recipients: TextView = root.findViewById<TextView>(R.id.recipients)!!
    val body: TextView = root.findViewById<TextView>(R.id.body)!!
    val attachments: RecyclerView = root.findViewById<RecyclerView>(R.id.attachments)!!
    /**
     * The SwipeRefreshLayout only comes from the layout here, and no refresh listener is attached
     * in this binding.
     */
    val swipe: SwipeRefreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.swipe)!!
    /**
     * The WebView is handed out as inflated, with no settings applied in this binding.
     */
    val webAttachments: WebView = root.findViewById<WebView>(R.id.webAttachments)!!

    /** Its one variable, the screen's view model (94), feeds no view of the layout. */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
