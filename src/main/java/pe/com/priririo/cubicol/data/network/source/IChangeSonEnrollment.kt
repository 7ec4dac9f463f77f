/*
 * Tells the server which child enrollment is selected and returns the raw response body, or a
 * Failure. The child id is read from secure storage on each call and sent with the given
 * enrollment value. The connectivity check, IO dispatching, status mapping and exception handling
 * follow the same branches as the attendance endpoint.
 */
package pe.com.priririo.cubicol.data.network.source

import app.network.NetworkHandler
import app.network.services.SonService
import okhttp3.ResponseBody
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import preferences.SecureStorage
import retrofit2.Retrofit
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface IChangeSonEnrollment {
    suspend fun selectSon(
        matricula: String
    ): Either<Failure, ResponseBody>

    class IChangeSonEnrollmentImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler,
        private val preferences: SecureStorage
    ) : IChangeSonEnrollment {

        // Created lazily, so the Retrofit proxy is only built when a selection is first made.
        private val sonService: SonService by lazy {
            retrofit.create(SonService::class.java)
        }

        override suspend fun selectSon(matricula: String): Either<Failure, ResponseBody> {
            return when (networkHandler.isConnected) {
                true -> try {
                    withContext(Dispatchers.IO) {
                        // Because getSonId is read per call, the id sent is whatever storage holds
                        // at that moment, not a value captured when the object was built.
                        val response = sonService.selectSon(preferences.getSonId(), matricula)
                        val errorBody = response.errorBody()
                        if (response.isSuccessful) {
                            // The ResponseBody is returned unread, so the caller owns it and must
                            // consume or close it, as OkHttp requires.
                            response.body()?.let {
                                Either.Right(it)
                            } ?: Either.Left(networkHandler.parseError(errorBody?.toString()))
                        } else {
                            when (response.raw().code) {
                                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                    Either.Left(Failure.UnauthorizedOrForbidden)
                                }
                                HttpURLConnection.HTTP_FORBIDDEN -> {
                                    // The "log" field of the JSON error is taken. Non-JSON text or
                                    // a missing field throws, and the catch below maps that
                                    // exception.
                                    val msg = errorBody?.let { JSONObject(it.charStream().readText()) }?.getString("log")
                                    Either.Left(Failure.OnForbidden(msg ?: ""))
                                }
                                HttpURLConnection.HTTP_NOT_FOUND -> {
                                    Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                                }
                                else -> {
                                    val msg = errorBody?.let { JSONObject(it.charStream().readText()) }?.getString("log")
                                    Either.Left(Failure.OnGenericErrorCode(msg ?: ""))
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    println("### ERROR CALLSERVICE :" + exception)
                    Either.Left(networkHandler.toFailure(exception))
                }
                // Without a connection, no request is made.
                false -> Either.Left(Failure.NoNetworkDetected)
            }
        }
    }
}
