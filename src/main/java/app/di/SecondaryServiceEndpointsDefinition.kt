package app.di

import app.network.endpoints.SecondaryServiceEndpoints
import app.network.NetworkHandler
import retrofit2.Retrofit
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object SecondaryServiceEndpointsDefinition : (Scope, DefinitionParameters) -> SecondaryServiceEndpoints.Impl {
    /**
     * The Retrofit dependency is requested with the "SERVICE" qualifier, so that named binding must
     * exist.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SecondaryServiceEndpoints.Impl {
        return SecondaryServiceEndpoints.Impl(
            scope.get(Retrofit::class, StringQualifier("SERVICE")),
            scope.get(NetworkHandler::class, null)
        )
    }
}
