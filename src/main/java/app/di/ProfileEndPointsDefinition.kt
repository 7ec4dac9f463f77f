/*
 * Koin factory function that builds ProfileEndPoints.Network from the Retrofit named "SERVICE" and
 * a NetworkHandler resolved by type.
 */
package app.di

import app.network.NetworkHandler
import app.network.endpoints.ProfileEndPoints
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import retrofit2.Retrofit

object ProfileEndPointsDefinition : (Scope, DefinitionParameters) -> ProfileEndPoints.Network {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ProfileEndPoints.Network {
        // Without a Retrofit registered under "SERVICE", this lookup throws when the definition
        // first runs.
        val retrofit: Retrofit = p1.get(qualifier = named("SERVICE"))
        val networkHandler: NetworkHandler = p1.get()
        return ProfileEndPoints.Network(retrofit, networkHandler)
    }
}
