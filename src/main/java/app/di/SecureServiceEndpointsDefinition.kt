package app.di

import app.network.endpoints.SecureServiceEndpoints
import app.network.NetworkHandler
import preferences.SecureStorage
import retrofit2.Retrofit
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object SecureServiceEndpointsDefinition : (Scope, DefinitionParameters) -> SecureServiceEndpoints.Impl {
    /**
     * This is the only service factory that also takes SecureStorage, alongside the Retrofit
     * dependency requested under "SERVICE".
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SecureServiceEndpoints.Impl {
        return SecureServiceEndpoints.Impl(
            scope.get(Retrofit::class, StringQualifier("SERVICE")),
            scope.get(NetworkHandler::class, null),
            scope.get(SecureStorage::class, null)
        )
    }
}
