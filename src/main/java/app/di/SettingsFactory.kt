package app.di

import app.network.endpoints.SettingsEndpoints
import handlers.SettingsHandler
import repository.SettingsRepository

object SettingsFactory : (cd.b_2, zc.a_2) -> SettingsRepository {
    /**
     * The params argument is not read; both constructor dependencies must be registered without a
     * qualifier.
     */
    override fun invoke(scope: cd.b_2, params: zc.a_2): SettingsRepository {
        return SettingsRepository(
            scope.a(null, SettingsEndpoints::class, null),
            scope.a(null, SettingsHandler::class, null)
        )
    }
}
