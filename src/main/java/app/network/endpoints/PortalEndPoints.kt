/*
 * Empty interface; PortalEndPointsImpl stores neither of its constructor arguments.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface PortalEndPoints {
    class PortalEndPointsImpl(retrofit: Retrofit, networkHandler: NetworkHandler) : PortalEndPoints
}
