/*
 * Declares an interface without members; its Impl ignores both arguments.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface ServiceClientEndpoints {
    class Impl(retrofit: Retrofit, networkHandler: NetworkHandler) : ServiceClientEndpoints
}
