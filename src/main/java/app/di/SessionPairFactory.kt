/*
 * Creates a SessionPairRepository from sessions and cache, both resolved by type from the Koin
 * scope. The definition parameters are ignored.
 */
package app.di

import app.repository.SessionPairRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionPairFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return SessionPairRepository(
             sessions = scope.get(),
             cache = scope.get(),
        )
    }
}
