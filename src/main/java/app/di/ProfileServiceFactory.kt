/*
 * Creates a ProfileService whose only dependency, endPoints, is resolved from the Koin scope by
 * its constructor parameter type.
 */
package app.di

import app.repository.ProfileService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileServiceFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return ProfileService(
             endPoints = scope.get(),
        )
    }
}
