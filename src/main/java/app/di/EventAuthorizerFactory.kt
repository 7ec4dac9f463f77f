/*
 * Builds the Koin definition for EventAuthorizerEndPoints.Impl. Its return type is Any, so callers
 * get no static type from it.
 */
package app.di

import app.network.endpoints.EventAuthorizerEndPoints
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object EventAuthorizerFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // The http client resolves under the "SERVICE" qualifier and network without a qualifier,
        // and params is never read.
        return EventAuthorizerEndPoints.Impl(
            http = scope.get(
                qualifier = StringQualifier("SERVICE"),
                parameters = null,
            ),
            network = scope.get(),
        )
    }
}
