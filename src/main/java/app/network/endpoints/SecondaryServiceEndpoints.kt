/*
 * Declares an empty interface; its Impl stores neither constructor argument.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface SecondaryServiceEndpoints {
    class Impl(retrofit: Retrofit, networkHandler: NetworkHandler) : SecondaryServiceEndpoints
}
