/*
 * Builds a DependentServiceImpl for Koin each time it is invoked, taking its TokenModule and
 * PreferencesProvider from the scope it receives.
 */
package app.di

import app.network.endpoints.TokenModule
import org.koin.core.scope.Scope
import preferences.PreferencesProvider
import service.DependentServiceImpl
import org.koin.core.parameter.DefinitionParameters

internal object ServiceWithDependenciesDefinition :
    Function2<Scope, DefinitionParameters, DependentServiceImpl> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): DependentServiceImpl {
        // Both types must already be registered in the scope, since Koin's get throws when it
        // finds no definition.
        return DependentServiceImpl(
            tokenModule = p1.get(clazz = TokenModule::class),
            preferencesProvider = p1.get(clazz = PreferencesProvider::class)
        )
    }
}
