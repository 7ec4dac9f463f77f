/*
 * Returns a new ClockService on every invoke, taking nothing from the scope or the parameters.
 */
package app.di

import app.settings.ClockService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ClockServiceFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return ClockService()
    }
}
