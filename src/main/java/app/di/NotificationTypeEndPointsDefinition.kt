package app.di

import app.network.endpoints.INotificationTypeEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler

object NotificationTypeEndPointsDefinition : Function2<Scope, zc.a_2, Any> {
    override fun invoke(scope: Scope, parameters: zc.a_2): Any {
        // ✅ RECIBIMOS el cliente "SERVICE" y NetworkHandler desde Koin
        val serviceQualifier = StringQualifier("SERVICE")
        // Without the "SERVICE" qualifier, Koin looks up an unqualified client, which is a
        // different definition.
        val retrofitInstance = scope.get<vj.b0_2>(qualifier = serviceQualifier)
        val networkHandler = scope.get<NetworkHandler>()
        return INotificationTypeEndPoints.INotificationTypeEndPointsImpl(retrofitInstance, networkHandler)
    }
}
