/*
 * Declares an empty interface whose Impl ignores both of its arguments.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface TokenAuthorizerEndPoints {
    class Impl(http: Retrofit, network: NetworkHandler) : TokenAuthorizerEndPoints
}
