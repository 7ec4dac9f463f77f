/*
 * Handles a send result. It hides loading, then on status "success" marks ccRecipientInput,
 * reports the send and closes compose; any other status shows an error.
 */
package app.courier2

import pe.com.priririo.cubicol.domain.entity.courier.send.CourierSendPrinEntity

class SendSuccessHandler(private val presenter: CourierSendViewModel):Function1<CourierSendPrinEntity, Unit> {

    override fun invoke(t: CourierSendPrinEntity) {
        presenter.showLoading(false)
        if (t.status.equals("success")){
            presenter.ccRecipientInput.value = "success"
            presenter.navigator?.onMessageSent()
            presenter.navigator?.closeCompose()
        }else{
            presenter.navigator?.showError("Error al enviar mensaje")
        }
    }

}
