/*
 * Hands a token-request failure to the splash view model's base failure handling.
 */
package splash

import pe.com.priririo.cubicol.domain.entity.Failure

class TokenFailureReference(private val receiver: SplashViewModel) : (Failure) -> Unit {

    override fun invoke(failure: Failure) = receiver.handleUseCaseFailureFromBase(failure)
}
