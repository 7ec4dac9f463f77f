package app.handlers

import pe.com.priririo.cubicol.domain.entity.configLogin.ConfigLoginMainEntity
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.Either

// CheckSession Either handler — routes Failure / Success
class CheckSessionEitherHandler(val presenter: MainViewModel) : Function1<Either<Failure, ConfigLoginMainEntity>, kotlin.Unit> {
    /**
     * Failures go to CheckSessionFailureHandler and successes to CheckSessionSuccessHandler, each built
     * fresh.
     */
    override fun invoke(p: Either<Failure, ConfigLoginMainEntity>) {
        p.either(CheckSessionFailureHandler(presenter), CheckSessionSuccessHandler(presenter))
    }
}
