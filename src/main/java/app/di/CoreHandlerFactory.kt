/*
 * Builds a new CoreHandler for Koin on each invocation; the scope and definition parameters go
 * unused.
 */
package app.di

import handlers.CoreHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CoreHandlerFactory : (Scope, DefinitionParameters) -> CoreHandler {
    override fun invoke(scope: Scope, params: DefinitionParameters): CoreHandler {
        return CoreHandler()
    }
}
