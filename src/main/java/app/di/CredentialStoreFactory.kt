/*
 * Builds a CredentialStore for Koin from the ServiceModuleThree and CredentialHandler resolved in
 * the given scope.
 */
package app.di

import app.network.endpoints.ServiceModuleThree
import handlers.CredentialHandler
import repository.CredentialStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CredentialStoreFactory : (Scope, DefinitionParameters) -> CredentialStore {
    override fun invoke(scope: Scope, params: DefinitionParameters): CredentialStore {
        // A null qualifier means both dependencies need unnamed bindings.
        return CredentialStore(
            scope.get(ServiceModuleThree::class, null),
            scope.get(CredentialHandler::class, null)
        )
    }
}
