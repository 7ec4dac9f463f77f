/*
 * Builds a ShowHomeworkRepository for Koin from the unqualified ShowHomeworkEndPoints and
 * DeviceInfo bindings found in the given scope.
 */
package app.di

import app.network.endpoints.ShowHomeworkEndPoints
import device.DeviceInfo
import repository.ShowHomeworkRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShowHomeworkRepositoryFactory : (Scope, DefinitionParameters) -> ShowHomeworkRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): ShowHomeworkRepository {
        // Lookups run in argument order, so a missing endpoints binding fails before DeviceInfo is
        // requested.
        return ShowHomeworkRepository(
            scope.get(ShowHomeworkEndPoints::class, null),
            scope.get(DeviceInfo::class, null)
        )
    }
}
