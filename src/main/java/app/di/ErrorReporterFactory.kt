/*
 * Gives Koin a new DefaultErrorReporter under the ErrorReporter type; the scope and parameters go
 * unused.
 */
package app.di

import reporting.DefaultErrorReporter
import reporting.ErrorReporter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ErrorReporterFactory : (Scope, DefinitionParameters) -> ErrorReporter {
    override fun invoke(scope: Scope, params: DefinitionParameters): ErrorReporter {
        return DefaultErrorReporter()
    }
}
