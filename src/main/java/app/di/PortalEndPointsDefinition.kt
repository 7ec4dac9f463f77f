/*
 * Builds the portal endpoint client for Koin by resolving the Retrofit bound to the "SERVICE"
 * qualifier and the NetworkHandler, then passing both to PortalEndPointsImpl.
 */
package app.di

import app.network.endpoints.PortalEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler
import org.koin.core.parameter.DefinitionParameters
import retrofit2.Retrofit

object PortalEndPointsDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val serviceQualifier = StringQualifier("SERVICE")
        // Koin throws here if no Retrofit is registered under this qualifier.
        val retrofitInstance = scope.get<Retrofit>(qualifier = serviceQualifier)
        val networkHandler = scope.get<NetworkHandler>()
        return PortalEndPoints.PortalEndPointsImpl(retrofitInstance,  networkHandler)
    }
}
