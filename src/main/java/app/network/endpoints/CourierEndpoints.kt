/*
 * Fetches courier data over the network and wraps the outcome in an Either, with a Failure on the
 * left and the parsed response on the right. The implementation first asks the network handler
 * whether connectivity is available, then calls the Retrofit-generated API on the IO dispatcher.
 * HTTP error codes, an empty success body and exceptions thrown during the request are each turned
 * into a Failure.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.courier.CourierPrinResponse
import app.network.api.CourierApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

interface CourierEndpoints {
    suspend fun getCourier(username: String,
                           token: String,
                           query_type: Int,
                           segment_id: Int,
                           course_id: Int,
                           schedule_id: String,
                           search: String): Either<Failure, CourierPrinResponse>

    class CourierEndpointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler
    ):
        CourierEndpoints {
        // The API proxy is built on first access, so constructing this class does not touch
        // Retrofit.
        private val courierApi by lazy {
            retrofit.create(CourierApi::class.java)
        }


        override suspend fun getCourier(username: String,
                                         token: String,
                                         query_type: Int,
                                         segment_id: Int,
                                         course_id: Int,
                                         schedule_id: String,
                                         search: String): Either<Failure, CourierPrinResponse> {

            // Without connectivity no request is made, and NoNetworkDetected is returned directly.
            return when(networkHandler.connectivity.isAvailable()) {
                true -> try {
                    // The request and the reading of any error body run on the IO dispatcher, off
                    // the caller's thread.
                    withContext(Dispatchers.IO) {

                        val response = courierApi.getCourier(username, token, query_type, segment_id, course_id, schedule_id, search)
                        when (response.isSuccessful) {
                            // A successful response without a body is reported through the handler
                            true -> response.body()?.let { Either.Right(it) } ?: Either.Left(
                                networkHandler.onEmptyBody(
                                    response.errorBody()?.toString()
                                )
                            )
                            // For 403 and unlisted codes the message is the "log" field of the
                            // JSON error body, or an empty string if there is no error body; an
                            // unparseable body or a missing "log" key throws and lands in the
                            // catch below.
                            false -> when(response.code()){
                                401 -> Either.Left(Failure.UnauthorizedOrForbidden)
                                403 -> Either.Left(Failure.OnForbidden(response.errorBody()?.let { JSONObject(it.charStream().readText()) }?.getString("log") ?: ""))
                                404 -> Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                                else->Either.Left(Failure.OnGenericErrorCode(response.errorBody()?.let { JSONObject(it.charStream().readText()) }?.getString("log") ?: ""))
                            }
                        }
                    }
                }
                catch (exception: Exception){
                    println("### ERROR CALLSERVICE :"+exception)
                    // Exceptions from the request or from parsing the error body are mapped to a
                    // Failure by the handler.
                    Either.Left(networkHandler.toFailure(exception))
                }
                false -> Either.Left(Failure.NoNetworkDetected)
            }
        }
    }

}
