/*
 * Empty interface whose Impl keeps neither of its constructor arguments.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface ServiceAuthorizerEndPoints {
    class Impl(http: Retrofit, network: NetworkHandler) : ServiceAuthorizerEndPoints
}
