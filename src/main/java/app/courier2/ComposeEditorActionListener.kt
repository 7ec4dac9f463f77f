/*
 * Turns text typed into the "para" or cco recipient field into a chip and a contact when the
 * keyboard's Done action fires. The text becomes a chip in that field's flex container, and a
 * CourierContactsView that uses the text for its first two values is appended to the matching
 * fragment list. The field is then cleared for the next entry.
 */
package app.courier2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.model.CourierContactsView

class ComposeEditorActionListener(
    private val fragment: ComposeReplyFragment,
    private val kind: Int
) : TextView.OnEditorActionListener {

    // kind: 0 "para" field, otherwise the cco field
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val text = fragment.viewDataBinding.etPara.text.toString()
                    // Empty text adds nothing, yet Done is still reported as handled.
                    if (text.length > 0) {
                        val flex = fragment.viewDataBinding.flexPara
                        fragment.addChip(text, flex)
                        val ifo = CourierContactsView(text, text, "", "")
                        fragment.paraList.add(ifo)
                        fragment.viewDataBinding.etPara.setText("")
                    }
                    return true
                }
            }
            else -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val text = fragment.viewDataBinding.etCco.text.toString()
                    if (text.length > 0) {
                        val flex = fragment.viewDataBinding.flexCco
                        fragment.addChip(text, flex)
                        val ifo = CourierContactsView(text, text, "", "")
                        fragment.ccoList.add(ifo)
                        fragment.viewDataBinding.etCco.setText("")
                    }
                    return true
                }
            }
        }
        // Any other action returns false, so the default editor handling still runs.
        return false
    }
}
