/*
 * Returns a new SimpleService on every invoke, with nothing resolved from the scope or read from
 * the parameters.
 */
package app.di

import app.sync.SimpleService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SimpleServiceFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return SimpleService()
    }
}
