/*
 * Creates a SessionEndPointsImpl from a Koin scope as a definition function and ignores the passed
 * parameters.
 */
package app.di

import app.network.endpoints.SessionEndPointsImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SessionServiceFactory : Function2<Scope, DefinitionParameters, Any?> {

    /**
     * The first argument resolves under the "SERVICE" qualifier and the second by type alone, so
     * both must already be registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? = SessionEndPointsImpl(
        scope.get(qualifier = named("SERVICE")),
        scope.get()
    )
}
