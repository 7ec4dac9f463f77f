/*
 * Builds the Koin definition for TokenAuthorizerPairEndPoints.Impl from an http client and a
 * network dependency in the calling scope.
 */
package app.di

import app.network.endpoints.TokenAuthorizerPairEndPoints
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object TokenAuthorizerPairFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // Unlike the other endpoint factories, which use "SERVICE", the http client here comes
        // from the binding qualified "TOKEN". Network uses the default binding.
        return TokenAuthorizerPairEndPoints.Impl(
            http = scope.get(
                qualifier = StringQualifier("TOKEN"),
                parameters = null,
            ),
            network = scope.get(),
        )
    }
}
