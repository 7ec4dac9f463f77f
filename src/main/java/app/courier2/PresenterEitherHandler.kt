package app.courier2

import pe.com.priririo.cubicol.domain.entity.Either

class PresenterEitherHandler(
        private val presenter: CourierSendViewModel): Function1<Either, Unit> {

    override fun invoke(either: Either) {
        either.either(
               { presenter.handleUseCaseFailureFromBase(it) },
               {


                       // Loading is turned off here only on the success branch.
                       presenter.showLoading(false)
                       // The success value reaches contactsInput unchanged.
                       presenter.contactsInput.j(it)
               })
    }
}
