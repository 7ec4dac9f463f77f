/*
 * Receives the contacts use-case result. A failure goes to the view model's shared failure
 * handling. A success hides loading and publishes the entity through contactsInput.
 */
package app.courier2

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactsPrinEntity

class ContactsEitherHandler(
        private val presenter: CourierSendViewModel): Function1<Either<Failure, CourierContactsPrinEntity>, Unit> {

    override fun invoke(either: Either<Failure, CourierContactsPrinEntity>) {
        either.either(
               { presenter.handleUseCaseFailureFromBase(it) },
               {


                       presenter.showLoading(false)
                       presenter.contactsInput.value = it
               })
    }
}
