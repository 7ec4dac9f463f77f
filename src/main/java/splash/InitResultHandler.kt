/*
 * Receives the init-session result and splits it through either. Failures go to
 * InitFailureReference and successes to InitSuccessReference, both bound to the same
 * SplashViewModel.
 */
package splash

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.init.InitSessionEntity

class InitResultHandler(private val viewModel: SplashViewModel) : (Either<Failure, InitSessionEntity>) -> Unit {

    override fun invoke(result: Either<Failure, InitSessionEntity>) {
        result.either(
            InitFailureReference(viewModel),
            InitSuccessReference(viewModel)
        )
    }
}
