/*
 * Builds the Koin definition for ServiceAuthorizerClientEndPoints.Impl by wiring an http client
 * and a network dependency from the calling scope.
 */
package app.di

import app.network.endpoints.ServiceAuthorizerClientEndPoints
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object ServiceAuthorizerClientFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // The http client is fetched under the "SERVICE" qualifier with null parameters, network
        // by its type's default binding, and params is left unused.
        return ServiceAuthorizerClientEndPoints.Impl(
            http = scope.get(
                qualifier = StringQualifier("SERVICE"),
                parameters = null,
            ),
            network = scope.get(),
        )
    }
}
