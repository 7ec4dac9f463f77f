/*
 * Applies a write result to the view model. The loading indicator is hidden first. On success, the
 * subject, message and recipient lists go into the view model's inputs, with empty defaults for
 * nulls, and the attachments are passed as they are.
 */
package app.courier2

import pe.com.priririo.cubicol.domain.entity.courier.send.CourierWritePrinEntity

class WriteResultHandler(private val viewModel: CourierSendViewModel) :
    Function1<CourierWritePrinEntity, Unit> {
    override fun invoke(p1: CourierWritePrinEntity) {
        viewModel.showLoading(false)
        // Status is matched ignoring case, so "SUCCESS" counts; any other status only clears the
        // subject.
        val sts = if (p1.status.equals("success", false)) "success" else ""
        when (sts) {
            "success" -> {
                viewModel.subjectInput.value = p1.asunto ?: ""
                viewModel.messageInput.value = p1.mensaje ?: ""
                viewModel.responseUsersInput.value = p1.para ?: emptyList()
                viewModel.ccUsersInput.value = p1.cc ?: emptyList()
                viewModel.ccoUsersInput.value = p1.cco ?: emptyList()
                viewModel.attachInput.value = p1.adjuntos
            }
            else -> {
                viewModel.subjectInput.value = ""
            }
        }
    }
}
