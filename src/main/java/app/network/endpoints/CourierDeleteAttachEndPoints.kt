/*
 * Deletes a courier attachment through a Retrofit service and returns the outcome as an Either:
 * Right with the parsed result, or Left with a Failure. The nested implementation builds the
 * service proxy from the injected Retrofit instance. It consults NetworkHandler before the call
 * for connectivity and afterwards for empty bodies and thrown exceptions. The HTTP call runs on
 * the IO dispatcher, and status codes map to Failure variants, using the server's "log" field from
 * JSON error bodies.
 */
package app.network.endpoints

import api.CourierService
import courier.CourierDeleteAttachResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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

interface CourierDeleteAttachEndPoints {

    suspend fun getCourierDeleteAttach(
        idusuario: String,
        idpwd: String,
        idcarta: String
    ): Either<Failure, CourierDeleteAttachResult>

    class CourierDeleteAttachEndPointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler
    ) : CourierDeleteAttachEndPoints {
        // The proxy is created on first use, so it is not built while every call so far has found
        // no network.
        private val apiService: CourierService by lazy { retrofit.create(CourierService::class.java) }

        override suspend fun getCourierDeleteAttach(
            idusuario: String,
            idpwd: String,
            idcarta: String
        ): Either<Failure, CourierDeleteAttachResult> {
            // Connectivity is checked first, so when offline no request is sent and the result is
            // Left(NoNetworkDetected).
            return if (networkHandler.isConnected)
                try {
                    withContext(Dispatchers.IO) {
                        val response: Response<CourierDeleteAttachResult?> = apiService.getCourierDeleteAttach(
                            idusuario, idpwd, idcarta
                        )
                        val errorBody = response.errorBody()
                        // Only a 2xx response with a body reaches Right. A 200 with no body goes
                        // to handleEmptyBody, which receives null because Retrofit's errorBody()
                        // is null on success.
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
                                401 -> Either.Left(UnauthorizedOrForbidden)
                                403 -> {
                                    // readText consumes the error stream, and a null body yields
                                    // an empty message. A non-JSON body or a missing "log" key
                                    // makes org.json throw, and the catch below maps that instead.
                                    val jsonObj = (errorBody?.let { JSONObject(errorBody.charStream().readText()) })
                                    return@withContext Either.Left(OnForbidden(jsonObj?.getString("log") ?: ""))
                                }
                                404 -> return@withContext Either.Left(OnGenericErrorCode("Recurso no encontrado"))
                                else -> {
                                    val jsonObj = (errorBody?.let { JSONObject(errorBody.charStream().readText()) })
                                    return@withContext Either.Left(OnGenericErrorCode(jsonObj?.getString("log") ?: ""))
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    println("### ERROR CALLSERVICE :$exception")
                    Either.Left(networkHandler.handleException(exception))
                }
            else Either.Left(NoNetworkDetected)
        }
    }

}
