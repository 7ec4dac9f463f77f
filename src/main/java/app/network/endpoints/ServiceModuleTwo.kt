/*
 * Empty interface; ServiceTwoImpl takes two arguments and stores neither.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface ServiceModuleTwo {
    class ServiceTwoImpl(retrofit: Retrofit, networkHandler: NetworkHandler) : ServiceModuleTwo
}
