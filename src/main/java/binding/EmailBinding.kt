/*
 * Finds the email row's views once, when the binding is built, and fills the sender, subject and
 * date texts each time the row's message variable is set. The avatar, container, menu button and
 * selection indicator stay public for callers to drive.
 */
package binding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import de.hdodenhof.circleimageview.CircleImageView
import pe.com.priririo.cubicol.model.EmailView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_email; variable 42 is the row's EmailView. */
class EmailBinding(root: View) : ViewDataBinding(root) {
    val avatarImage: CircleImageView = root.findViewById<CircleImageView>(R.id.avatarImage)!!
    val itemContainer: View = root.findViewById<View>(R.id.itemContainer)!!
    val menuButton: View = root.findViewById<View>(R.id.menuButton)!!
    val selectedIndicator: View = root.findViewById<View>(R.id.selectedIndicator)!!
    private val sender: TextView = root.findViewById<TextView>(R.id.sender)!!
    private val subject: TextView = root.findViewById<TextView>(R.id.subject)!!
    private val date: TextView = root.findViewById<TextView>(R.id.date)!!

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any other variable id is refused with false, and the texts stay as they were.
        if (variableId != 42) return false
        // A null value clears all three texts, because each safe call then yields null.
        val email = value as EmailView?
        sender.text = email?.nombre
        subject.text = email?.titulo
        date.text = email?.fecpub
        return true
    }
}
