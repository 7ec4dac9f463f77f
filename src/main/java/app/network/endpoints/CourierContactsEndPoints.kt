/*
 * Fetches a courier contact list through a Retrofit service and turns every outcome into an
 * Either, with a CourierContactList on the Right or a Failure on the Left. The implementation
 * first asks the NetworkHandler whether a connection exists. It then runs the request on the IO
 * dispatcher and maps HTTP status codes to Failure cases. Thrown exceptions are routed back
 * through the NetworkHandler.
 */
package app.network.endpoints

import app.network.NetworkHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

interface CourierContactsEndPoints {
    suspend fun getCourierContacts(bauCode: String, period: String, courseBau: String): Either<Failure, CourierContactList>

    class CourierContactsEndPointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler
    ) :
        CourierContactsEndPoints{

        // Built by Retrofit on first use, so constructing the implementation does no Retrofit work
        // until a request runs.
        private val courierService by lazy { retrofit.create(CourierContactsApi::class.java) }

        override suspend fun getCourierContacts(
            bauCode : String,
            period: String,
            courseBau: String
        ): Either<Failure, CourierContactList> {
            // When offline, the request is never sent and NoNetworkDetected is returned straight
            // away.
            return if (networkHandler.isConnected) {
                try {
                    withContext(Dispatchers.IO) {
                        val response = courierService.getCourierContacts(
                            bauCode, period, courseBau
                        )
                        val errorBody = response.errorBody()
                        if (response.isSuccessful) {
                            val r = response.body()
                            // A successful status with an empty body still becomes a Left, so
                            // callers never get a null on the Right.
                            if (r != null) {
                                Either.Right(r)
                            } else {
                                Either.Left(networkHandler.handleError(errorBody?.toString()))
                            }
                        } else {
                            val code: Int = response.raw().code
                            // 403 and any unlisted code read the "log" field of a JSON error body,
                            // while 404 and 401 ignore the body. For example, a 500 with body
                            // {"log":"x"} becomes OnGenericErrorCode("x"), and a missing body
                            // gives an empty message.
                            when (code) {
                                403 -> {
                                    Either.Left(
                                        Failure.OnForbidden(
                                            (errorBody?.let {
                                                JSONObject(
                                                    it.string()
                                                )
                                                    .getString("log")
                                            }) ?: ""
                                        )
                                    )
                                }
                                404 -> {
                                    Either.Left(Failure.OnGenericErrorCode(("Recurso no encontrado")))
                                }
                                401 -> {
                                    Either.Left(Failure.UnauthorizedOrForbidden)
                                }
                                else -> {
                                    Either.Left(
                                        Failure.OnGenericErrorCode(
                                            (errorBody?.let {
                                                JSONObject(
                                                    it.string()
                                                )
                                                    .getString("log")
                                            }) ?: ("")
                                        )
                                    )
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Any exception thrown inside the IO block lands here, including one from an
                    // error body that is not JSON or lacks "log". It is printed to standard output
                    // before being converted to a Failure.
                    println("### ERROR CALLSERVICE :$exception")
                    Either.Left(networkHandler.getFailure(exception))
                }
            } else {
                Either.Left(Failure.NoNetworkDetected)
            }
        }
    }
}
