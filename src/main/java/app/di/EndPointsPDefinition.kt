/*
 * Koin factory function that builds EndPointsP.Impl from the "SERVICE" Retrofit and the
 * NetworkHandler; it ignores the definition parameters.
 */
package app.di

import app.network.NetworkHandler
import app.network.endpoints.EndPointsP
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object EndPointsPDefinition : (Scope, DefinitionParameters) -> EndPointsP.Impl {
    override fun invoke(scope: Scope, params: DefinitionParameters): EndPointsP.Impl {
        // StringQualifier("SERVICE") matches the same binding that named("SERVICE") selects in the
        // other definitions.
        val retrofit = scope.get<Retrofit>(StringQualifier("SERVICE"))
        val network = scope.get<NetworkHandler>()
        return EndPointsP.Impl(retrofit, network)
    }
}
