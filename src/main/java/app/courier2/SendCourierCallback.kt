/*
 * Splits a send result: failures go to a new ComposeFailureHandler, successes to a new
 * SendSuccessHandler, both bound to the same CourierSendViewModel.
 */
package app.courier2

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierSendPrinEntity

/** The answer to a sent message. */
class SendCourierCallback(private val vm: CourierSendViewModel) : (Either<Failure, CourierSendPrinEntity>) -> Unit {
    override fun invoke(result: Either<Failure, CourierSendPrinEntity>) {
        result.either(ComposeFailureHandler(vm), SendSuccessHandler(vm))
    }
}
