/*
 * Turns the result of moving a courier message into feedback: a Failure goes to the view model's
 * base failure handler, while a returned entity hides loading and sets _message to the trash
 * confirmation on status "success", otherwise to the move error.
 */
package app.courier2

import pe.com.priririo.cubicol.features.ui.courier.CourierViewModel

/**
 * Despite its name, fragment holds a CourierViewModel, whose loading state and _message are
 * written here.
 */
class CourierMoveResultHandler(private val fragment: CourierViewModel) :
    (pe.com.priririo.cubicol.domain.entity.Either<pe.com.priririo.cubicol.domain.entity.Failure, pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessagePrinEntity>) -> Unit {
    override operator fun invoke(it: pe.com.priririo.cubicol.domain.entity.Either<pe.com.priririo.cubicol.domain.entity.Failure, pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessagePrinEntity>) {
        // Loading is hidden for every non-failure result before the status check. The status match
        // is case-sensitive.
        it.either(fragment::handleUseCaseFailureFromBase) { response ->
            fragment.showLoading(false)
            if (response.status == "success") {
                fragment._message.value = "Enviado a papelera"
            } else {
                fragment._message.value = "Error al mover"
            }
        }
    }
}
