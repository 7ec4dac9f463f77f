/*
 * Splits the token result through either. Failures go to TokenFailureReference, and successes go
 * to TokenSuccessReference, which then starts the init session.
 */
package splash

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.token.TokenEntity

class TokenResultHandler(private val viewModel: SplashViewModel) : (Either<Failure, TokenEntity>) -> Unit {

    override fun invoke(result: Either<Failure, TokenEntity>) {
        result.either(
            TokenFailureReference(viewModel),
            TokenSuccessReference(viewModel)
        )
    }
}
