/*
 * Declares an interface without members; its class ignores both constructor arguments.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface EndPointsP {
    class Impl(retrofit: Retrofit, network: NetworkHandler) : EndPointsP
}
