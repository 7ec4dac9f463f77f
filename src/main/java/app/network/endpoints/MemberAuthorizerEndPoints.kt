/*
 * Declares an empty interface whose Impl ignores its two arguments.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface MemberAuthorizerEndPoints {
    class Impl(http: Retrofit, network: NetworkHandler) : MemberAuthorizerEndPoints
}
