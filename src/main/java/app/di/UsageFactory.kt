package app.di

import app.network.endpoints.ShowHomeworkEndPoints
import device.DeviceInfo
import repository.UsageRepository

object UsageFactory : (cd.b_2, zc.a_2) -> UsageRepository {
    /**
     * The params argument is not read; ShowHomeworkEndPoints and DeviceInfo come from unqualified
     * bindings.
     */
    override fun invoke(scope: cd.b_2, params: zc.a_2): UsageRepository {
        return UsageRepository(
            scope.a(null, ShowHomeworkEndPoints::class, null),
            scope.a(null, DeviceInfo::class, null)
        )
    }
}
