package app.di

import app.network.endpoints.ServiceClientEndpoints
import app.network.NetworkHandler
import vj.b0_2

object ServiceClientFactory : (cd.b_2, zc.a_2) -> ServiceClientEndpoints.Impl {
    /**
     * The b0_2 dependency is requested with the "SERVICE" qualifier, so that named binding must
     * exist.
     */
    override fun invoke(scope: cd.b_2, params: zc.a_2): ServiceClientEndpoints.Impl {
        return ServiceClientEndpoints.Impl(
            scope.a(null, b0_2::class, ad.b_2("SERVICE")),
            scope.a(null, NetworkHandler::class, null)
        )
    }
}
