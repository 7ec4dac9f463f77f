/*
 * An empty interface; its implementation takes Retrofit and a NetworkHandler as parameters.
 */
package endpoints

import app.network.NetworkHandler
import retrofit2.Retrofit

interface ExamEndPoints {
    class ExamEndPointsImpl(retrofit: Retrofit, networkHandler: NetworkHandler) : ExamEndPoints
}
