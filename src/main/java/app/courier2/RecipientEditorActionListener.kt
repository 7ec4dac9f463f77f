/*
 * Adds a typed address to the cc recipients when the keyboard's done action fires. The address
 * becomes a chip in the cc row and a contact in ccList, then the field is cleared.
 */
package app.courier2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.model.CourierContactsView

class RecipientEditorActionListener(private val fragment: ComposeReplyFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val emailContent: String = fragment.viewDataBinding.editCc.text.toString()
            if (emailContent.isNotEmpty()) {
                fragment.addChip(emailContent, fragment.viewDataBinding.flexCc)

                // Agrega destinatario a la lista
                val courierContactsView = CourierContactsView(emailContent, emailContent, "", "")
                fragment.ccList.add(courierContactsView)

                // Limpia el editor después de agregar el correo electrónico
                fragment.viewDataBinding.editCc.setText("")
            }
            // Done counts as handled even when the field is empty, so the keyboard's default
            // action does not run.
            return true
        }
        // Every other editor action returns false and is left to the system.
        return false
    }
}
