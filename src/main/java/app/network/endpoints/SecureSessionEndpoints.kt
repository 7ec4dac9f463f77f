/*
 * Empty interface whose Impl ignores both Retrofit and NetworkHandler.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface SecureSessionEndpoints {
    class Impl(retrofit: Retrofit, networkHandler: NetworkHandler) : SecureSessionEndpoints
}
