package app.di

import app.network.endpoints.GeneralEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler

object GeneralEndPointsDefinition : Function2<Scope, zc.a_2, Any> {
    override fun invoke(scope: Scope, parameters: zc.a_2): Any {
        // ✅ RECIBIMOS el cliente "SERVICE" y NetworkHandler desde Koin
        val serviceQualifier = StringQualifier("SERVICE") // ✅ QUALIFIER "SERVICE"
        // The lookup fails at resolution time unless a client is registered in Koin under the
        // "SERVICE" name.
        val retrofitInstance = scope.get<vj.b0_2>(qualifier = serviceQualifier) // ✅ PASAMOS EL QUALIFIER
        val networkHandler = scope.get<NetworkHandler>()
        return GeneralEndPoints.GeneralEndPointsImpl(retrofitInstance, networkHandler)
    }
}
