/*
 * Returns a fresh EmptyService for each invoke. It needs nothing from the scope or the parameters.
 */
package app.di

import app.common.EmptyService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EmptyServiceFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return EmptyService()
    }
}
