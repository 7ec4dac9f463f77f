/*
 * Koin definition function that returns a new Storage with no dependencies, ignoring both the
 * scope and the parameters.
 */
package app.di

import app.storage.Storage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StorageFactory : (Scope, DefinitionParameters) -> Storage {
    override fun invoke(scope: Scope, params: DefinitionParameters): Storage {
        return Storage()
    }
}
