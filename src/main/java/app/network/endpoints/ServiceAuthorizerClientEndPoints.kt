/*
 * Declares an empty interface; Impl takes two arguments it never stores.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface ServiceAuthorizerClientEndPoints {
    class Impl(http: Retrofit, network: NetworkHandler) : ServiceAuthorizerClientEndPoints
}
