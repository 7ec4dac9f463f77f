/*
 * Declares an interface with no members, plus an implementing class that ignores both its
 * constructor arguments.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface ClientAuthorizerEndPoints {
    class Impl(http: Retrofit, network: NetworkHandler) : ClientAuthorizerEndPoints
}
