/*
 * Hands an init-session failure to the splash view model's base failure handling.
 */
package splash

import pe.com.priririo.cubicol.domain.entity.Failure

class InitFailureReference(private val receiver: SplashViewModel) : (Failure) -> Unit {

    override fun invoke(failure: Failure) = receiver.handleUseCaseFailureFromBase(failure)
}
