/*
 * Builds the Koin definition for AccountClientAuthorizerEndPoints.Impl by resolving its http
 * client and network dependencies from the calling scope.
 */
package app.di

import app.network.endpoints.AccountClientAuthorizerEndPoints
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object AccountClientAuthorizerFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // The http client comes from the binding qualified "SERVICE", with no parameters passed
        // on, and network comes from the unqualified binding of its type.
        return AccountClientAuthorizerEndPoints.Impl(
            http = scope.get(
                qualifier = StringQualifier("SERVICE"),
                parameters = null,
            ),
            network = scope.get(),
        )
    }
}
