/*
 * Requests a user's menu from MainService.getRightUserMenu with the user code, through
 * sessionCall. The result is Right with the RightUserMenuMainResponse, or a Left Failure when
 * offline, on a non-2xx code, on an empty body or on an exception.
 */
package app.network.endpoints

import app.menu.RightUserMenuMainResponse
import app.network.NetworkHandler
import app.network.api.MainService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

/** The drawer menu and bottom shortcuts of a user. */
interface RightUserMenuEndPoints {
    suspend fun getRightUserMenu(userCode: String): Either<Failure, RightUserMenuMainResponse>

    class RightUserMenuEndPointsImpl(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) :
        RightUserMenuEndPoints {
        // Uses the same MainService type as CourierMenuEndPoints, but each endpoint object lazily
        // creates its own proxy.
        private val service by lazy { retrofit.create(MainService::class.java) }

        override suspend fun getRightUserMenu(userCode: String): Either<Failure, RightUserMenuMainResponse> =
            sessionCall(networkHandler) { service.getRightUserMenu(userCode) }
    }
}
