/*
 * Empty interface; its Impl keeps neither Retrofit nor NetworkHandler.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface TokenAuthorizerPairEndPoints {
    class Impl(http: Retrofit, network: NetworkHandler) : TokenAuthorizerPairEndPoints
}
