/*
 * Creates a CredentialStore and hands it the secure dependency, which is resolved from the Koin
 * scope by its constructor parameter type.
 */
package app.di

import app.credentials.CredentialStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SecureCredentialStoreFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return CredentialStore(
             secure = scope.get(),
        )
    }
}
