/*
 * Koin factory function that builds a NetworkHandler, passing a transport resolved by that
 * constructor parameter's type; params is unused.
 */
package app.di

import app.network.NetworkHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NetworkHandlerDefinition: (Scope, DefinitionParameters) -> NetworkHandler {
    override fun invoke(scope: Scope, params: DefinitionParameters): NetworkHandler {
        return NetworkHandler(
            transport = scope.get(),
        )
    }
}
