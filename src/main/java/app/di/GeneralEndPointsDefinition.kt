/*
 * Builds the general endpoint client for Koin from the scope's Retrofit bound to the "SERVICE"
 * qualifier and its NetworkHandler, passed to GeneralEndPointsImpl in that order.
 */
package app.di

import app.network.endpoints.GeneralEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler
import org.koin.core.parameter.DefinitionParameters
import retrofit2.Retrofit

object GeneralEndPointsDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val serviceQualifier = StringQualifier("SERVICE")
        // Resolution fails if nothing is bound under the "SERVICE" name.
        val retrofitInstance = scope.get<Retrofit>(qualifier = serviceQualifier)
        val networkHandler = scope.get<NetworkHandler>()
        return GeneralEndPoints.GeneralEndPointsImpl(retrofitInstance, networkHandler)
    }
}
