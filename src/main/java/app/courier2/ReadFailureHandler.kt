/*
 * Passes a use-case failure straight to the view model's shared failure handling.
 */
package app.courier2

import pe.com.priririo.cubicol.domain.entity.Failure

class ReadFailureHandler(private val presenter: CourierSendViewModel):Function1<Failure, Unit> {

    override fun invoke(f: Failure) {
        presenter.handleUseCaseFailureFromBase(f)
    }
}
