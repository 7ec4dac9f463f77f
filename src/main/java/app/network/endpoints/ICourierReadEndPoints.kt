/*
 * Turns one Retrofit call that reads a Courier for a text into an Either, giving callers either
 * the body or a Failure instead of an exception. The implementation checks connectivity, runs the
 * request on the IO dispatcher, maps unsuccessful HTTP codes to Failure variants and sends thrown
 * exceptions to the NetworkHandler.
 */
package app.network.endpoints

import courier.Courier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.NetworkHandler
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit
import service.CourierReadService

interface ICourierReadEndPoints {

    suspend fun getCourierRead(
        xtoken_accesss: String,
        xtoken_refresh:String,
        xtoken_isrefresh:String,
        text :String
    ): Either<Failure, Courier>


    class ICourierReadEndPointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler
    ): ICourierReadEndPoints{

        // Created from the Retrofit instance on first use, not when the endpoint is constructed.
        private val service: CourierReadService by lazy {
            this.retrofit.create(CourierReadService::class.java)
        }


        override suspend fun getCourierRead(
            xtoken_accesss: String,
            xtoken_refresh: String,
            xtoken_isrefresh: String,
            text : String
        ): Either<Failure, Courier> {
            // When offline the service is never called and the result is NoNetworkDetected.
            return when (networkHandler.connectivity.isConnected()) {
                true -> try {
                    withContext(Dispatchers.IO) {
                        val response = service.getCourierRead(xtoken_accesss,xtoken_refresh,xtoken_isrefresh,text)

                        val responseError = response.errorBody()
                        when (response.isSuccessful()) {
                            true -> {
                                // A successful response without a body still becomes a Left,
                                // through handleEmptyBody.
                                response.body()?.let {
                                    Either.Right(it)

                                } ?: return@withContext Either.Left(networkHandler.handleEmptyBody(responseError?.toString()))
                            }
                            // Error bodies carry their message in a "log" field
                            false -> when (response.raw().code) {
                                401 -> return@withContext Either.Left(Failure.UnauthorizedOrForbidden)
                                // The JSONObject constructor throws on non-JSON text and getString
                                // throws when "log" is missing, so such a 403 body ends in the
                                // catch below; the empty string is used only when there is no
                                // error body at all.
                                403 -> return@withContext Either.Left(Failure.OnForbidden(responseError?.let { JSONObject(it.charStream().readText()) }?.getString("log") ?: ""))
                                404 -> return@withContext Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                                else -> return@withContext Either.Left(Failure.OnGenericErrorCode(responseError?.let { JSONObject(it.charStream().readText()) }?.getString("log") ?: ""))
                            }
                        }
                    }
                } catch (e: Exception) {
                    println("### ERROR CALLSERVICE :${e}")
                    // Exceptions from the request itself and from parsing error bodies both land
                    // here.
                    Either.Left(networkHandler.handleError(e))
                }
                false -> Either.Left(Failure.NoNetworkDetected)
            }

        }


    }
}
