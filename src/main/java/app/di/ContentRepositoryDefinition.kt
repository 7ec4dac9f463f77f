/*
 * Koin factory function that builds a ContentRepository from a ContentEndpoints and a
 * LocalDataSource taken from the scope.
 */
package app.di

import app.network.endpoints.ContentEndpoints
import localdata.LocalDataSource
import repository.ContentRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ContentRepositoryDefinition : (Scope, DefinitionParameters) -> ContentRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): ContentRepository {
        // Both lookups pass a null qualifier, so only unnamed bindings of these classes match;
        // params is unused.
        return ContentRepository(
            scope.get(ContentEndpoints::class, null),
            scope.get(LocalDataSource::class, null)
        )
    }
}
