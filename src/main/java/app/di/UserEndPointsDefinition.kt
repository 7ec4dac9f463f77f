/*
 * Koin definition that builds UserEndPoints.Network from the Retrofit registered under the name
 * "SERVICE" and the unqualified NetworkHandler. The call parameters are ignored.
 */
package app.di

import app.network.NetworkHandler
import app.network.endpoints.UserEndPoints
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import retrofit2.Retrofit

object UserEndPointsDefinition : (Scope, DefinitionParameters) -> UserEndPoints.Network{
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserEndPoints.Network {
        // This is a named lookup, so Retrofit bindings under other qualifiers are not used.
        val retrofit: Retrofit = p1.get(qualifier = named("SERVICE"))
        val networkHandler: NetworkHandler = p1.get()
        return UserEndPoints.Network(retrofit, networkHandler)
    }

}
