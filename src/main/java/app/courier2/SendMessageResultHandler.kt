/*
 * Reports the result of sending a message to the navigator. A new message calls onMessageSent and
 * a reply calls onReplySent, whatever the status. Only a new message with status exactly "success"
 * also sets ccRecipientInput to "success" before navigating.
 */
package app.courier2

// Handler para el resultado del envío de mensaje
class SendMessageResultHandler(
    private val viewModel: CourierSendViewModel,
    private val isReply: Boolean
) {
    operator fun invoke(it: pe.com.priririo.cubicol.domain.entity.Either<pe.com.priririo.cubicol.domain.entity.Failure, pe.com.priririo.cubicol.domain.entity.courier.save.CourierSaveMessagePrinEntity>) {
        it.either(viewModel::handleUseCaseFailureFromBase) { response ->
            if (response.status == "success") {
                if (!isReply) {
                    viewModel.ccRecipientInput.value = "success"
                    viewModel.navigator?.onMessageSent(response.publicacion)
                } else {
                    viewModel.navigator?.onReplySent()
                }
            } else {
                if (!isReply) {
                    viewModel.navigator?.onMessageSent(response.publicacion)
                } else {
                    viewModel.navigator?.onReplySent()
                }
            }
        }
    }
}
