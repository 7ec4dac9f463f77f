/*
 * Empty interface whose Network class ignores both of its constructor arguments.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface ProfileEndPoints {
    class Network(retrofit: Retrofit, networkHandler: NetworkHandler) : ProfileEndPoints
}
