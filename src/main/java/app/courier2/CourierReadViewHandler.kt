/*
 * Fills the reply screen from a message that has been read. For compose type 3 it rebuilds the to,
 * cc and blind-copy chips and lists, then copies the body into the message input. In every case it
 * then renders the body as HTML, and uses the plain messageStr text if rendering throws.
 */
package app.courier2

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.model.CourierContactsView
import pe.com.priririo.cubicol.model.CourierReadView

class CourierReadViewHandler(private val fragment: ComposeReplyFragment) {
    operator fun invoke(it: CourierReadView?) {
        it?.let { courier ->
            if (fragment.composeType == 3) {
                courier.para?.forEach { parTo ->
                    fragment.addChip(parTo.usuario ?: "", fragment.viewDataBinding.flexPara)
                    // Each recipient becomes a contact whose first two fields both hold the
                    // usuario value, or an empty string when it is null. The last two fields stay
                    // empty.
                    fragment.paraList.add(CourierContactsView(parTo.usuario ?: "", parTo.usuario ?: "", "", ""))
                }
                courier.cc?.forEach { ccTo ->
                    fragment.addChip(ccTo.usuario ?: "", fragment.viewDataBinding.flexCc)
                    fragment.ccList.add(CourierContactsView(ccTo.usuario ?: "", ccTo.usuario ?: "", "", ""))
                }
                // Blind-copy entries go into the cco chips and ccoList.
                courier.cco?.forEach { boccTo ->
                    fragment.addChip(boccTo.usuario ?: "", fragment.viewDataBinding.flexCco)
                    fragment.ccoList.add(CourierContactsView(boccTo.usuario ?: "", boccTo.usuario ?: "", "", ""))
                }
                // This pre-fill happens only for compose type 3. For other types the input keeps
                // whatever it already held.
                fragment.myViewModel.messageInput.value = courier.message ?: ""
            }

            // HtmlHttpImageGetter loads the images referenced in the HTML into txtMessage while it
            // is displayed.
            try {
                fragment.viewDataBinding.txtMessage.setHtml(
                    courier.message ?: "",
                    HtmlHttpImageGetter(fragment.viewDataBinding.txtMessage, null, true)
                )
            } catch (e: Exception) {
                // Any exception from setHtml falls back to messageStr, so the raw HTML is never
                // shown.
                fragment.viewDataBinding.txtMessage.text = courier.messageStr
            }
        }
    }
}
