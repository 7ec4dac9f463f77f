/*
 * Holds the compose screen's views, found once by id when the binding is built, for the screen's
 * code to wire up directly, since setVariable fills none of them. The layout has three recipient
 * rows, each with an EditText and a FlexboxLayout, plus a contact list, subject and message
 * inputs, an attachment list and an HTML text view.
 */
package databinding

import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import org.sufficientlysecure.htmltextview.HtmlTextView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/compose_reply. */
class ComposeReplyBinding(root: View) : ViewDataBinding(root) {
    /**
     * Every lookup asserts non-null with !!, so building this binding throws if the inflated
     * layout lacks any of these ids.
     */
    val viewHeader: View = root.findViewById<View>(R.id.viewHeader)!!
    val backButton: View = root.findViewById<View>(R.id.backButton)!!
    val attachButton: View = root.findViewById<View>(R.id.attachButton)!!
    val sendButton: View = root.findViewById<View>(R.id.sendButton)!!
    val etPara: EditText = root.findViewById<EditText>(R.id.etPara)!!
    val editCc: EditText = root.findViewById<EditText>(R.id.editCc)!!
    val etCco: EditText = root.findViewById<EditText>(R.id.etCco)!!
    val flexPara: FlexboxLayout = root.findViewById<FlexboxLayout>(R.id.flexPara)!!
    val flexCc: FlexboxLayout = root.findViewById<FlexboxLayout>(R.id.flexCc)!!
    val flexCco: FlexboxLayout = root.findViewById<FlexboxLayout>(R.id.flexCco)!!
    val contacts: RecyclerView = root.findViewById<RecyclerView>(R.id.contacts)!!
    val etSubject: EditText = root.findViewById<EditText>(R.id.etSubject)!!
    val etMessage: EditText = root.findViewById<EditText>(R.id.etMessage)!!
    val attachments: RecyclerView = root.findViewById<RecyclerView>(R.id.attachments)!!
    /**
     * This is an HtmlTextView from the htmltextview library, not a plain TextView.
     */
    val txtMessage: HtmlTextView = root.findViewById<HtmlTextView>(R.id.txtMessage)!!

    /** Its one variable, the screen's view model (94), feeds no view of the layout. */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
