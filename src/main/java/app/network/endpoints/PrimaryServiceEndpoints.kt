/*
 * Declares an empty interface; its Impl keeps neither Retrofit nor NetworkHandler.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface PrimaryServiceEndpoints {
    class Impl(retrofit: Retrofit, networkHandler: NetworkHandler) : PrimaryServiceEndpoints
}
