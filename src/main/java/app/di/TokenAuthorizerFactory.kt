/*
 * Builds the Koin definition for TokenAuthorizerEndPoints.Impl from dependencies in the calling
 * scope.
 */
package app.di

import app.network.endpoints.TokenAuthorizerEndPoints
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object TokenAuthorizerFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // The http client still comes from the "SERVICE" qualifier, passed no parameters, and
        // network from its type's unqualified binding.
        return TokenAuthorizerEndPoints.Impl(
            http = scope.get(
                qualifier = StringQualifier("SERVICE"),
                parameters = null,
            ),
            network = scope.get(),
        )
    }
}
