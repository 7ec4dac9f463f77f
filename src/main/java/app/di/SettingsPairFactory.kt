/*
 * Creates a SettingsPair from endPoints and settingsStore, both looked up in the Koin scope by
 * type. The definition parameters are ignored.
 */
package app.di

import app.repository.SettingsPair
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsPairFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return SettingsPair(
             endPoints = scope.get(),
             settingsStore = scope.get(),
        )
    }
}
