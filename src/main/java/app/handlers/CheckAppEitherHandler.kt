package app.handlers

import pe.com.priririo.cubicol.domain.entity.Either

class CheckAppEitherHandler(val presenter: MainViewModel) : Function1<Either, kotlin.Unit> {
    /**
     * Failures go to CheckAppFailureHandler and successes to CheckAppSuccessHandler, each built
     * fresh.
     */
    override fun invoke(p: Either) {
        p.either(CheckAppFailureHandler(presenter), CheckAppSuccessHandler(presenter))
    }
}
