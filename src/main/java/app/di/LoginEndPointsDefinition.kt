package app.di

import app.network.endpoints.LoginEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler

object LoginEndPointsDefinition : Function2<Scope, zc.a_2, Any> {
    override fun invoke(scope: Scope, parameters: zc.a_2): Any {
        // ✅ RECIBIMOS el cliente "SERVICE" y NetworkHandler desde Koin
        val serviceQualifier = StringQualifier("SERVICE")
        // The "SERVICE" qualifier must match the one the client was registered with, or Koin fails
        // to resolve it.
        val retrofitInstance = scope.get<vj.b0_2>(qualifier = serviceQualifier)
        val networkHandler = scope.get<NetworkHandler>()

        return LoginEndPoints.LoginEndPointsImpl(retrofitInstance, networkHandler)
    }
}
