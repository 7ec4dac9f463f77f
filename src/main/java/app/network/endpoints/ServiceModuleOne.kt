/*
 * Empty interface; ServiceOneImpl takes two arguments and stores neither.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface ServiceModuleOne {
    class ServiceOneImpl(retrofit: Retrofit, networkHandler: NetworkHandler) : ServiceModuleOne
}
