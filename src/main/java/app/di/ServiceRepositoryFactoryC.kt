package app.di

import app.network.endpoints.SecureServiceEndpoints
import app.network.NetworkHandler
import preferences.SecureStorage
import vj.b0_2

object ServiceRepositoryFactoryC : (cd.b_2, zc.a_2) -> SecureServiceEndpoints.Impl {
    /**
     * This is the only service factory that also takes SecureStorage, alongside the b0_2
     * dependency requested under "SERVICE".
     */
    override fun invoke(scope: cd.b_2, params: zc.a_2): SecureServiceEndpoints.Impl {
        return SecureServiceEndpoints.Impl(
            scope.a(null, b0_2::class, ad.b_2("SERVICE")),
            scope.a(null, NetworkHandler::class, null),
            scope.a(null, SecureStorage::class, null)
        )
    }
}
