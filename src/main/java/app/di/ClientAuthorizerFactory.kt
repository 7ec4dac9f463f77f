/*
 * Builds the Koin definition for ClientAuthorizerEndPoints.Impl from two dependencies taken from
 * the calling scope.
 */
package app.di

import app.network.endpoints.ClientAuthorizerEndPoints
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object ClientAuthorizerFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // The http client is looked up under the "SERVICE" qualifier without parameters, network
        // through its type's default binding, and params is unused.
        return ClientAuthorizerEndPoints.Impl(
            http = scope.get(
                qualifier = StringQualifier("SERVICE"),
                parameters = null,
            ),
            network = scope.get(),
        )
    }
}
