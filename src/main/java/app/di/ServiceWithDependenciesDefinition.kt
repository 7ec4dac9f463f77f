package app.di

import app.network.endpoints.TokenModule
import scope.Scope
import preferences.PreferencesProvider
import service.DependentServiceImpl
import parameters.DefinitionParameters

internal object ServiceWithDependenciesDefinition :
    Function2<Scope, DefinitionParameters, DependentServiceImpl> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): DependentServiceImpl {
        // Both dependencies resolve by type alone, so unqualified TokenModule and
        // PreferencesProvider bindings must be reachable from this scope.
        return DependentServiceImpl(
            tokenModule = p1.get(klazz = TokenModule::class),
            preferencesProvider = p1.get(klazz = PreferencesProvider::class)
        )
    }
}
