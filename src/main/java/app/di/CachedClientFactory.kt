/*
 * Creates a CachedClient. Its attendances and cache are both resolved from the Koin scope by their
 * constructor parameter types, and params is ignored.
 */
package app.di

import app.repository.CachedClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CachedClientFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return CachedClient(
             attendances = scope.get(),
             cache = scope.get(),
        )
    }
}
