/*
 * Performs a login request through a Retrofit service and returns the outcome as an Either: Right
 * with the parsed LoginResult, or Left with a Failure. The interface is what callers depend on.
 * The nested implementation creates the service proxy from the injected Retrofit instance and uses
 * NetworkHandler for the pre-call connectivity check, empty successful bodies and caught
 * exceptions. The request runs on the IO dispatcher. Non-2xx status codes are mapped to Failure
 * variants, with the server's "log" field from a JSON error body as the message.
 */
package app.network.endpoints

import api.LoginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.LoginResult
import app.network.NetworkHandler
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.Failure.NoNetworkDetected
import pe.com.priririo.cubicol.domain.entity.Failure.OnForbidden
import pe.com.priririo.cubicol.domain.entity.Failure.OnGenericErrorCode
import pe.com.priririo.cubicol.domain.entity.Failure.UnauthorizedOrForbidden
import retrofit2.Response
import retrofit2.Retrofit

interface LoginEndPoints {

    /**
     * All fifteen values are passed to the service in this exact order, so reordering parameters
     * here or in the implementation silently swaps request fields.
     */
    suspend fun getLogin(
        idusuario: String,
        login: String,
        pass: String,
        pemsys: String,
        metodo: String,
        pcs: String,
        apn: String,
        fec: String,
        ver: String,
        usm: String,
        hos: String,
        por: String,
        seg: String,
        pas: String,
        nro: String
    ): Either<Failure, LoginResult>

    class LoginEndPointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler
    ) : LoginEndPoints {
        // The proxy is created lazily on the first request that finds a network, then reused by
        // later calls on this instance.
        private val apiService: LoginService by lazy { retrofit.create(LoginService::class.java) }

        override suspend fun getLogin(
            idusuario: String,
            login: String,
            pass: String,
            pemsys: String,
            metodo: String,
            pcs: String,
            apn: String,
            fec: String,
            ver: String,
            usm: String,
            hos: String,
            por: String,
            seg: String,
            pas: String,
            nro: String
        ): Either<Failure, LoginResult> {
            // When offline, no request is made and the caller gets Left(NoNetworkDetected) at
            // once.
            return if (networkHandler.isConnected)
                try {
                    withContext(Dispatchers.IO) {
                        val response: Response<LoginResult?> = apiService.getLogin(idusuario,
                            login,
                            pass,
                            pemsys,
                            metodo,
                            pcs,
                            apn,
                            fec,
                            ver,
                            usm,
                            hos,
                            por,
                            seg,
                            pas,
                            nro)
                        val errorBody = response.errorBody()
                        // For example, a 200 with a JSON body gives Right(data). A 200 with an
                        // empty body goes to handleEmptyBody with null, because errorBody() is
                        // null for successful responses.
                        return@withContext when (response.isSuccessful) {
                            true -> {
                                val data = response.body()
                                if (data != null) {
                                    Either.Right(data)
                                } else {
                                    Either.Left(networkHandler.handleEmptyBody(errorBody?.toString()))
                                }
                            }
                            else -> when (response.raw().code) {
                                // A 401 needs no body and maps straight to
                                // UnauthorizedOrForbidden. A 403 uses the body's "log" text, and a
                                // 404 gets a fixed message.
                                401 -> Either.Left(UnauthorizedOrForbidden)
                                403 -> {
                                    val jsonObj = (errorBody?.let { JSONObject(errorBody.charStream().readText()) })
                                    return@withContext Either.Left(OnForbidden(jsonObj?.getString("log") ?: ""))
                                }
                                404 -> return@withContext Either.Left(OnGenericErrorCode("Recurso no encontrado"))
                                else -> {
                                    // The error stream can be read only once. If the body is
                                    // absent the message is empty. If it is not JSON or lacks
                                    // "log", org.json throws and the catch handles it.
                                    val jsonObj = (errorBody?.let { JSONObject(errorBody.charStream().readText()) })
                                    return@withContext Either.Left(OnGenericErrorCode(jsonObj?.getString("log") ?: ""))
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Every Exception raised inside the try, including JSON parsing errors, is
                    // logged to stdout and converted by networkHandler into a Failure.
                    println("### ERROR CALLSERVICE :$exception")
                    Either.Left(networkHandler.handleException(exception))
                }
            else Either.Left(NoNetworkDetected)
        }
    }

}
