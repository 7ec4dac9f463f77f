/*
 * Returns a new IdentityService on every invoke, with no dependencies taken from the scope or the
 * parameters.
 */
package app.di

import app.identity.IdentityService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IdentityServiceFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return IdentityService()
    }
}
