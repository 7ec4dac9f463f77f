package app.di

import app.network.endpoints.PushCounter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PushCounterDefinition: (Scope, DefinitionParameters) -> PushCounter {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): PushCounter {
        // Each call builds a new PushCounter.PushCounterImpl; pushDao is resolved by type and
        // params are ignored.
        return PushCounter.PushCounterImpl(pushDao = scope.get())
    }
}
