/*
 * Returns a new StorageService on every invoke, with nothing resolved from the scope or read from
 * the parameters.
 */
package app.di

import app.storage.StorageService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StorageServiceFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return StorageService()
    }
}
