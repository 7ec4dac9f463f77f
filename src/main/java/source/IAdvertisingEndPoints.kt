/*
 * Fetches advertising data for a key through a Retrofit service and returns an Either, with
 * AdvertisingResponse on the right and a Failure on the left. The implementation first asks
 * NetworkHandler whether the device is connected. It then runs the request on the IO dispatcher
 * and maps the HTTP result: a success with a body becomes Right, and non-2xx codes become specific
 * Failure values, some carrying the "log" field of the JSON error body. Any exception thrown along
 * the way is turned into a Failure by NetworkHandler.handleError.
 */
package source

import api.AdvertisingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AdvertisingResponse
import app.network.NetworkHandler
import okhttp3.ResponseBody
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

interface IAdvertisingEndPoints {
    suspend fun getAdvertising(key: String) : Either<Failure, AdvertisingResponse>

    class IAdvertisingEndPointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler
    ) : IAdvertisingEndPoints {

        // The Retrofit proxy is built on the first call and reused for every later call on this
        // instance.
        private val service by lazy { retrofit.create(AdvertisingService::class.java) }

        override suspend fun getAdvertising(key: String): Either<Failure, AdvertisingResponse> {
            // isConnected() can yield null, which is handled like false: NoNetworkDetected is
            // returned and no request is made.
            return when (networkHandler.connectivity.isConnected()) {
                true -> try {
                    withContext(Dispatchers.IO) {
                        val response = service.getAdvertising(key)
                        var errorResponse: ResponseBody? = response.errorBody()

                        when {
                            // a successful response without a body is reported as a failure
                            response.isSuccessful -> response.body()?.let { Either.Right(it) }
                                ?: Either.Left(networkHandler.emptyBodyFailure(errorResponse?.toString()))

                            else -> when (response.raw().code) {
                                401 -> Either.Left(Failure.UnauthorizedOrForbidden)
                                // For 403 the error body is parsed as JSON and its "log" string
                                // becomes the message, or an empty string when there is no error
                                // body. A body that is not JSON or has no "log" key throws a
                                // JSONException, which the catch below maps through handleError.
                                403 -> Either.Left(
                                    Failure.OnForbidden(
                                        errorResponse?.let { responseError ->
                                            JSONObject(responseError.charStream().readText()).getString(
                                                "log"
                                            )
                                        } ?: ""
                                    )
                                )
                                404 -> Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                                else -> Either.Left(
                                    Failure.OnGenericErrorCode(
                                        errorResponse?.let { responseError ->
                                            JSONObject(responseError.charStream().readText()).getString(
                                                "log"
                                            )
                                        } ?: ""
                                    )
                                )
                            }

                        }
                    }
                } catch (exception: Exception) {
                    println("### ERROR CALLSERVICE :${exception.cause}")
                    Either.Left(networkHandler.handleError(exception))
                }
                false, null -> Either.Left(Failure.NoNetworkDetected)
            }
        }

    }
}
