/*
 * Builds a new ExtraHandler for Koin on each invocation, ignoring the scope and parameters.
 */
package app.di

import handlers.ExtraHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ExtraHandlerFactory : (Scope, DefinitionParameters) -> ExtraHandler {
    override fun invoke(scope: Scope, params: DefinitionParameters): ExtraHandler {
        return ExtraHandler()
    }
}
