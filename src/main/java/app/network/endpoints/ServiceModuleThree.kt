/*
 * Empty interface; ServiceThreeImpl takes two arguments and stores neither.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface ServiceModuleThree {
    class ServiceThreeImpl(retrofit: Retrofit, networkHandler: NetworkHandler) : ServiceModuleThree
}
