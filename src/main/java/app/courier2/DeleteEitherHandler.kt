/*
 * Receives the result of deleting an attachment. A failure goes to the view model's shared failure
 * handling. A success hides loading and, when status is "success", marks ccRecipientInput and
 * tells the navigator.
 */
package app.courier2

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierDeleteAttachPrinEntity

class DeleteEitherHandler(private val presenter: CourierSendViewModel):Function1<Either<Failure, CourierDeleteAttachPrinEntity>, Unit> {

    override fun invoke(either: Either<Failure, CourierDeleteAttachPrinEntity>) {

        either.either(
                {
                    presenter.handleUseCaseFailureFromBase(it)
                },
                {


                    presenter.showLoading(false)
                    // Any other status changes nothing beyond hiding the loading indicator.
                    if (it.status == "success"){
                        presenter.ccRecipientInput.value = "success"
                        presenter.navigator?.onAttachmentDeleted()
                    }


                }
        )
    }

}
