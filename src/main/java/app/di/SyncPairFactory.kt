/*
 * Creates a SyncPair from syncs and store, both resolved from the Koin scope by their constructor
 * parameter types.
 */
package app.di

import app.repository.SyncPair
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncPairFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return SyncPair(
             syncs = scope.get(),
             store = scope.get(),
        )
    }
}
