/*
 * Creates a RepositoryPair from endPoints and repositoryStore, both resolved by type from the Koin
 * scope. The definition parameters are ignored.
 */
package app.di

import app.repository.RepositoryPair
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RepositoryPairFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return RepositoryPair(
             endPoints = scope.get(),
             repositoryStore = scope.get(),
        )
    }
}
