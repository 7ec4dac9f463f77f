/*
 * Builds the Koin definition for MemberAuthorizerEndPoints.Impl from the calling scope's
 * dependencies.
 */
package app.di

import app.network.endpoints.MemberAuthorizerEndPoints
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object MemberAuthorizerFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // The http client is the binding qualified "SERVICE", fetched with null parameters, and
        // network is the unqualified binding of its type.
        return MemberAuthorizerEndPoints.Impl(
            http = scope.get(
                qualifier = StringQualifier("SERVICE"),
                parameters = null,
            ),
            network = scope.get(),
        )
    }
}
