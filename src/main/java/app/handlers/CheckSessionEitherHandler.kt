package app.handlers

import pe.com.priririo.cubicol.domain.entity.Either

// CheckSession Either handler — routes Failure / Success
class CheckSessionEitherHandler(val presenter: MainViewModel) : Function1<Either, kotlin.Unit> {
    /**
     * Failures go to TertiaryFailureRouter and successes to CheckSessionSuccessHandler, each built
     * fresh.
     */
    override fun invoke(p: Either) {
        p.either(TertiaryFailureRouter(presenter), CheckSessionSuccessHandler(presenter))
    }
}
