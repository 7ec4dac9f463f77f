/*
 * Declares a class with no members that takes two unused arguments.
 */
package app.network.endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

class SessionEndPointsImpl(retrofit: Retrofit, networkHandler: NetworkHandler)
