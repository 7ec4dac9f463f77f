/*
 * Creates a ContextPair from endPoints and contextStore, both looked up in the Koin scope by type.
 * The definition parameters are ignored.
 */
package app.di

import app.repository.ContextPair
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ContextPairFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return ContextPair(
             endPoints = scope.get(),
             contextStore = scope.get(),
        )
    }
}
