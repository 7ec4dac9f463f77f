/*
 * Routes a check-app use case result by passing `either` a new failure handler and a new success
 * handler, both bound to the same view model.
 */
package app.handlers

import pe.com.priririo.cubicol.domain.entity.checkApp.CheckAppMainEntity
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.Either

class CheckAppEitherHandler(val presenter: MainViewModel) : Function1<Either<Failure, CheckAppMainEntity>, kotlin.Unit> {
    override fun invoke(p: Either<Failure, CheckAppMainEntity>) {
        p.either(CheckAppFailureHandler(presenter), CheckAppSuccessHandler(presenter))
    }
}
