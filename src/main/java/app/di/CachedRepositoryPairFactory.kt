/*
 * Creates a CachedRepositoryPair. Its endPoints and cache are both resolved from the Koin scope by
 * type, so each needs a matching definition there.
 */
package app.di

import app.repository.CachedRepositoryPair
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CachedRepositoryPairFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return CachedRepositoryPair(
             endPoints = scope.get(),
             cache = scope.get(),
        )
    }
}
