/*
 * Koin definition that builds the login web-view endpoints implementation from the current scope
 * whenever it is resolved.
 */
package app.di

import app.network.endpoints.LoginWebViewEndPoints
import app.network.endpoints.LoginWebViewEndPoints.LoginWebViewEndPointsImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Returns the LoginWebViewEndPoints interface type, so callers see only the interface while the
 * implementation is chosen here.
 */
internal object LoginWebViewEndPointsDefinition : Function2<Scope, DefinitionParameters, LoginWebViewEndPoints> {

    /**
     * Parameters go unused; the first argument must carry the "SERVICE" qualifier.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginWebViewEndPoints = LoginWebViewEndPointsImpl(
        scope.get(qualifier = named("SERVICE")),
        scope.get()
    )
}
