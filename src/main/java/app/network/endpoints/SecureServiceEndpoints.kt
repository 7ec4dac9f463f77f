/*
 * Declares an empty interface; its Impl takes Retrofit, NetworkHandler and SecureStorage but keeps
 * none of them.
 */
package app.network.endpoints

import app.network.NetworkHandler
import preferences.SecureStorage
import retrofit2.Retrofit

interface SecureServiceEndpoints {
    class Impl(retrofit: Retrofit, networkHandler: NetworkHandler, secureStorage: SecureStorage) : SecureServiceEndpoints
}
