/*
 * Empty interface; GeneralEndPointsImpl takes two arguments but stores neither.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface GeneralEndPoints {
    class GeneralEndPointsImpl(retrofit: Retrofit, networkHandler: NetworkHandler) : GeneralEndPoints
}
