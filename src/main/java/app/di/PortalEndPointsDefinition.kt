package app.di

import app.network.endpoints.PortalEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler

object PortalEndPointsDefinition : Function2<Scope, zc.a_2, Any> {
    override fun invoke(scope: Scope, parameters: zc.a_2): Any {
        val serviceQualifier = StringQualifier("SERVICE") // ✅ QUALIFIER "SERVICE"
        // If the "SERVICE" name changes where the client is registered, this lookup must change
        // with it.
        val retrofitInstance = scope.get<vj.b0_2>(qualifier = serviceQualifier) // ✅ PASAMOS EL QUALIFIER
        val networkHandler = scope.get<NetworkHandler>()
        return PortalEndPoints.PortalEndPointsImpl(retrofitInstance,  networkHandler)
    }
}
