/*
 * Koin definition function that returns a new DefaultStore on each call, using neither the scope
 * nor the passed parameters.
 */
package app.di

import app.store.DefaultStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DefaultStoreFactory : (Scope, DefinitionParameters) -> DefaultStore {
    override fun invoke(scope: Scope, params: DefinitionParameters): DefaultStore {
        return DefaultStore()
    }
}
