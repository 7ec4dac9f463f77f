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
                    fragment.addContactChip(parTo.usuario ?: "", fragment.viewDataBinding.flexPara)
                    fragment.toContacts.add(CourierContactsView(parTo.usuario ?: "", parTo.usuario ?: "", "", ""))
                }
                courier.cc?.forEach { ccTo ->
                    fragment.addContactChip(ccTo.usuario ?: "", fragment.viewDataBinding.flexCc)
                    fragment.ccContacts.add(CourierContactsView(ccTo.usuario ?: "", ccTo.usuario ?: "", "", ""))
                }
                // Blind-copy entries go into the cc chips and ccContacts, together with the cc
                // entries.
                courier.cco?.forEach { boccTo ->
                    fragment.addContactChip(boccTo.usuario ?: "", fragment.viewDataBinding.flexCc)
                    fragment.ccContacts.add(CourierContactsView(boccTo.usuario ?: "", boccTo.usuario ?: "", "", ""))
                }
                fragment.myViewModel.messageText.j(courier.message ?: "")
            }

            // If HTML rendering throws, the plain messageStr is shown instead.
            try {
                fragment.viewDataBinding.txtMessage.setHtml(
                    courier.message ?: "",
                    HtmlHttpImageGetter(fragment.viewDataBinding.txtMessage, null, true)
                )
            } catch (e: Exception) {
                fragment.viewDataBinding.txtMessage.text = courier.messageStr
            }
        }
    }
}
