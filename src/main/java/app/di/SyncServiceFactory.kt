package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SyncServiceFactory : Function2<Scope, DefinitionParameters, Any?> {

    /**
     * Parameters go unused; the first argument must carry the "SERVICE" qualifier.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? = LoginWebViewEndPointsImpl(
        scope.get(qualifier = named("SERVICE")),
        scope.get()
    )
}
