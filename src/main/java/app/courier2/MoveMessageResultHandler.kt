/*
 * Turns the result of moving a message into a notice for the user. Failures go to the base
 * handler. The success notice appears only when status is exactly "success", compared
 * case-sensitively, and any other status shows the error notice.
 */
package app.courier2

class MoveMessageResultHandler(private val viewModel: CourierReadViewModel) :
    (pe.com.priririo.cubicol.domain.entity.Either<pe.com.priririo.cubicol.domain.entity.Failure, pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessagePrinEntity>) -> Unit {
    override operator fun invoke(it: pe.com.priririo.cubicol.domain.entity.Either<pe.com.priririo.cubicol.domain.entity.Failure, pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessagePrinEntity>) {
        it.either(viewModel::handleUseCaseFailureFromBase) { response ->
            if (response.status == "success") {
                viewModel.navigator?.showMessage("Mensaje eliminado")
            } else {
                viewModel.navigator?.showMessage("Error al eliminar")
            }
        }
    }
}
