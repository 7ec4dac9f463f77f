/*
 * Declares an interface with no members and an Impl class built from a Retrofit and a
 * NetworkHandler.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface AccountClientAuthorizerEndPoints {
    class Impl(http: Retrofit, network: NetworkHandler) : AccountClientAuthorizerEndPoints
}
