package app.di

import handlers.ExtraHandler

object ExtraHandlerFactory : (cd.b_2, zc.a_2) -> ExtraHandler {
    /**
     * ExtraHandler takes no dependencies, and the params argument is not read.
     */
    override fun invoke(scope: cd.b_2, params: zc.a_2): ExtraHandler {
        return ExtraHandler()
    }
}
