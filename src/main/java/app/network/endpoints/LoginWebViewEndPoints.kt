/*
 * Sends the login request and hands back the raw response body on success, or a Failure. The flow
 * is a connectivity check, then a Retrofit call on the IO dispatcher, then a mapping of status
 * codes to Failure kinds. Callers get an unparsed OkHttp ResponseBody, so they must read and close
 * it themselves, and its stream can be consumed only once.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.LoginWebViewService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

interface LoginWebViewEndPoints {

    // LOGIN
    suspend fun getLogin(
        url: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        param4: String?
    ): Either<Failure, ResponseBody>

    /**
     * The handler is used for three things: the connectivity check, empty-body handling through
     * parseError, and exception handling through handleError.
     */
    class LoginWebViewEndPointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler
    ) : LoginWebViewEndPoints {


        override suspend fun getLogin(
            url: String?,
            param1: String?,
            param2: String?,
            param3: String?,
            param4: String?
        ): Either<Failure, ResponseBody> {

            // When offline, the request is skipped entirely and NoNetworkDetected is returned.
            when (networkHandler.connectivity.isConnected()) {
                true -> {
                    return try {
                        // The block's last expression is the returned Either, and the network call
                        // runs on the IO dispatcher.
                        withContext(Dispatchers.IO) {
                            val response =
                                serviceLazy.value.getLogin(url, param1, param2, param3, param4)
                            when (response.isSuccessful) {
                                true -> {
                                    val body = response.body()
                                    // A successful response with a null body goes to parseError
                                    // instead of producing Right.
                                    if (body != null) {
                                        Either.Right(body)
                                    } else {
                                        Either.Left(
                                            networkHandler.parseError(
                                                response.errorBody()?.toString()
                                            )
                                        )
                                    }

                                }
                                false -> {
                                    // A 401 has no message and a 404 has a fixed one; a 403 and
                                    // other codes take the "log" string from the error body, or an
                                    // empty string when there is no body.
                                    when (response.code()) {
                                        401 -> Either.Left(Failure.UnauthorizedOrForbidden)
                                        403 -> {
                                            // If the error body is not valid JSON, or has no "log"
                                            // key, the parse throws and the catch below turns the
                                            // exception into a Failure.
                                            val jObjError = response.errorBody()?.run {
                                                JSONObject(charStream().readText())
                                            }
                                            Either.Left(
                                                Failure.OnForbidden(
                                                    jObjError?.getString("log").orEmpty()
                                                )
                                            )
                                        }
                                        404 -> {
                                            Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                                        }
                                        else -> {
                                            val jObjError = response.errorBody()?.run {
                                                JSONObject(charStream().readText())
                                            }
                                            Either.Left(
                                                Failure.OnGenericErrorCode(
                                                    jObjError?.getString(
                                                        "log"
                                                    ).orEmpty()
                                                )
                                            )
                                        }
                                    }

                                }
                            }
                        }

                    } catch (exception: Exception) {
                        // The exception is printed to standard output and then converted, so no
                        // exception of type Exception escapes getLogin.
                        println("### ERROR CALLSERVICE :" + exception)
                        Either.Left(networkHandler.handleError(exception))
                    }
                }
                false -> return Either.Left(Failure.NoNetworkDetected)
            }
        }

        // LAZY SERVICE API
        private val serviceLazy = lazy {
            // The proxy is created on first use inside the IO context and is then kept for later
            // calls.
            retrofit.create(LoginWebViewService::class.java)
        }
    }

}
