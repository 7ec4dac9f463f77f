package app.di

import app.network.endpoints.ServiceModuleThree
import handlers.CredentialHandler
import repository.CredentialStore

object CredentialStoreFactory : (cd.b_2, zc.a_2) -> CredentialStore {
    /**
     * The params argument is not read; both constructor dependencies must be registered without a
     * qualifier.
     */
    override fun invoke(scope: cd.b_2, params: zc.a_2): CredentialStore {
        return CredentialStore(
            scope.a(null, ServiceModuleThree::class, null),
            scope.a(null, CredentialHandler::class, null)
        )
    }
}
