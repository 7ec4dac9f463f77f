package app.di

import handlers.CoreHandler

object CoreHandlerFactory : (cd.b_2, zc.a_2) -> CoreHandler {
    /**
     * CoreHandler takes no dependencies, and the params argument is not read.
     */
    override fun invoke(scope: cd.b_2, params: zc.a_2): CoreHandler {
        return CoreHandler()
    }
}
