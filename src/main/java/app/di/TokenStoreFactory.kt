package app.di

import app.network.endpoints.PushCounter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TokenStoreFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // Each call builds a new PushCounter.Impl; push is resolved by type and params are
        // ignored.
        return PushCounter.Impl(push = scope.get())
    }
}
