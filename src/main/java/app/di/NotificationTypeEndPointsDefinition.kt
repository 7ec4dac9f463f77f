/*
 * Builds the notification-type endpoint client for Koin. It resolves the Retrofit bound to the
 * "SERVICE" qualifier and the scope's NetworkHandler, then passes both to
 * INotificationTypeEndPointsImpl.
 */
package app.di

import app.network.endpoints.INotificationTypeEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler
import org.koin.core.parameter.DefinitionParameters
import retrofit2.Retrofit

object NotificationTypeEndPointsDefinition : Function2<Scope, DefinitionParameters, INotificationTypeEndPoints> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): INotificationTypeEndPoints {
        val serviceQualifier = StringQualifier("SERVICE")
        // The qualifier must match the name used where the Retrofit is registered, or resolution
        // throws.
        val retrofitInstance = scope.get<Retrofit>(qualifier = serviceQualifier)
        val networkHandler = scope.get<NetworkHandler>()
        return INotificationTypeEndPoints.INotificationTypeEndPointsImpl(retrofitInstance, networkHandler)
    }
}
