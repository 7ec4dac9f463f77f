/*
 * Dispatches a token-renewal result by passing `either` a new failure handler and a new success
 * handler, both bound to the same view model.
 */
package app.handlers

import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.Either

class UpdateTokenEitherHandler(val presenter: MainViewModel) : Function1<Either<Failure, LoginEntity>, kotlin.Unit> {
    override fun invoke(p: Either<Failure, LoginEntity>) {
        p.either(UpdateTokenFailureHandler(presenter), UpdateTokenSuccessHandler(presenter))
    }
}
