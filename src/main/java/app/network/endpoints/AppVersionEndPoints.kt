/*
 * Wraps MainService's version calls in Either results through sessionCall, which is handed the
 * NetworkHandler together with each call.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.MainService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit
import version.CheckAppResponse
import version.UpdateVersionResponse

/** The latest version of the app, and the version this device runs. */
interface AppVersionEndPoints {
    suspend fun checkApp(): Either<Failure, CheckAppResponse>

    suspend fun updateVersion(version: String, platform: String): Either<Failure, UpdateVersionResponse>

    class AppVersionEndPointsImpl(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) :
        AppVersionEndPoints {
        // The MainService proxy is created on the first call rather than when the Impl is built,
        // and then reused by both methods.
        private val service by lazy { retrofit.create(MainService::class.java) }

        override suspend fun checkApp(): Either<Failure, CheckAppResponse> =
            sessionCall(networkHandler) { service.checkApp() }

        override suspend fun updateVersion(version: String, platform: String): Either<Failure, UpdateVersionResponse> =
            sessionCall(networkHandler) { service.updateVersion(version, platform) }
    }
}
