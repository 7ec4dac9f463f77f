/*
 * Declares an empty interface whose Impl keeps neither of its arguments.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface EventAuthorizerEndPoints {
    class Impl(http: Retrofit, network: NetworkHandler) : EventAuthorizerEndPoints
}
