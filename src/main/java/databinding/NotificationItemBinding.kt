/*
 * Shows a push-notification row: setting variable 60 with a PushData writes its title, message and
 * date into the three texts.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.com.priririo.cubicol.model.PushData
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_notification; variable 60 is the row's PushData. */
class NotificationItemBinding(root: View) : ViewDataBinding(root) {
    private val title: TextView = root.findViewById<TextView>(R.id.pushTitle)!!
    private val message: TextView = root.findViewById<TextView>(R.id.pushMessage)!!
    private val date: TextView = root.findViewById<TextView>(R.id.pushDate)!!

    /**
     * Any other id returns false without touching the views; a null value clears all three texts.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 60) return false
        val push = value as PushData?
        title.text = push?.title
        message.text = push?.message
        date.text = push?.date
        return true
    }
}
