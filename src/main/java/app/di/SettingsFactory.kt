/*
 * Assembles a SettingsRepository for Koin from the SettingsEndpoints and SettingsHandler resolved
 * in the given scope; the parameters are ignored.
 */
package app.di

import app.network.endpoints.SettingsEndpoints
import handlers.SettingsHandler
import repository.SettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsFactory : (Scope, DefinitionParameters) -> SettingsRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): SettingsRepository {
        // Each lookup passes a null qualifier, so unnamed bindings are required.
        return SettingsRepository(
            scope.get(SettingsEndpoints::class, null),
            scope.get(SettingsHandler::class, null)
        )
    }
}
