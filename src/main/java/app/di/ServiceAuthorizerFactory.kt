/*
 * Builds the Koin definition for ServiceAuthorizerEndPoints.Impl by wiring an http client and a
 * network dependency from the calling scope.
 */
package app.di

import app.network.endpoints.ServiceAuthorizerEndPoints
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object ServiceAuthorizerFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // The http client resolves under the "SERVICE" qualifier with null parameters, network
        // through its unqualified binding, and params is left unused.
        return ServiceAuthorizerEndPoints.Impl(
            http = scope.get(
                qualifier = StringQualifier("SERVICE"),
                parameters = null,
            ),
            network = scope.get(),
        )
    }
}
