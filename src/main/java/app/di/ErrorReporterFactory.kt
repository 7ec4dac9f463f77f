package app.di

import reporting.DefaultErrorReporter
import reporting.ErrorReporter

object ErrorReporterFactory : (cd.b_2, zc.a_2) -> ErrorReporter {
    /**
     * The params argument is not read; each call returns a new DefaultErrorReporter.
     */
    override fun invoke(scope: cd.b_2, params: zc.a_2): ErrorReporter {
        return DefaultErrorReporter()
    }
}
