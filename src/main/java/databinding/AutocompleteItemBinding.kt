/*
 * Fills the autocomplete row's one text view with the contact's name each time the row's contact
 * variable is set.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.com.priririo.cubicol.model.CourierContactsView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_custom_autocomplete; variable 39 is the row's CourierContactsView. */
class AutocompleteItemBinding(root: View) : ViewDataBinding(root) {
    private val contactName: TextView = root.findViewById<TextView>(R.id.contactName)!!

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Other ids return false and change nothing. A null contact clears the name.
        if (variableId != 39) return false
        contactName.text = (value as CourierContactsView?)?.name
        return true
    }
}
