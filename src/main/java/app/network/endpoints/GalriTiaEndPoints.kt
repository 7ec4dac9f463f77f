/*
 * Wraps two remote calls so that each returns an Either: the parsed value on the Right or a
 * Failure on the Left, never a thrown error. Each implementation method first asks the network
 * handler about connectivity, then runs the Retrofit call on the IO dispatcher through a service
 * proxy created on first use. A success with a body becomes Right; 401, 403 and 404 map to fixed
 * Failure kinds, and other codes carry the "log" field read from the JSON error body. Exceptions
 * raised along the way, including JSON parsing of error bodies, are turned into a Failure by the
 * handler.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.GalriTiaService
import app.galritia.GalriTia
import app.galritia.GalriTiaResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

interface GalriTiaEndPoints {

    suspend fun getGalriTia(
        url: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        param4: String?
    ): Either<Failure, GalriTia>

    suspend fun getGalriTiaSelect(
        username: String,
        token: String,
        catalogoId: String,
        alumnoId: String,
        jornadaId: String): Either<Failure, GalriTiaResult>

    /**
     * The network handler supplies both the connectivity check and the conversion of empty bodies
     * and exceptions into Failure values; this class only adds the status-code mapping.
     */
    class GalriTiaEndPointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler
    ) : GalriTiaEndPoints {


        override suspend fun getGalriTia(
            url: String?,
            param1: String?,
            param2: String?,
            param3: String?,
            param4: String?
        ): Either<Failure, GalriTia> {

            // With no connection, the service is never created or called and NoNetworkDetected is
            // returned at once.
            when (networkHandler.connectivity.isConnected()) {
                true -> {
                    return try {
                        // The value of the last expression in this block is the Either that the
                        // try returns, so every branch below must produce one.
                        withContext(Dispatchers.IO) {
                            val response =
                                serviceLazy.value.getGalriTia(url, param1, param2, param3, param4)
                            when (response.isSuccessful) {
                                true -> {
                                    val body = response.body()
                                    // A 2xx response can still have a null body, for example a
                                    // 204, so it is routed to parseError rather than returned as
                                    // Right.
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
                                    // A 401 carries no detail and a 404 gets a fixed message,
                                    // while a 403 and every other code read the server's "log"
                                    // text.
                                    when (response.code()) {
                                        401 -> Either.Left(Failure.UnauthorizedOrForbidden)
                                        403 -> {
                                            val jObjError = response.errorBody()?.run {
                                                // The error stream is read once here; a body that is
                                                // not a JSON object, or one without a "log" key at
                                                // getString, throws and falls to the catch below
                                                // instead of reaching this Left.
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
                                                    jObjError?.getString("log").orEmpty()
                                                )
                                            )
                                        }
                                    }

                                }
                            }
                        }

                    } catch (exception: Exception) {
                        // IO failures and a JSONException from error parsing both end here, and
                        // the handler decides which Failure they become.
                        println("### ERROR CALLSERVICE :" + exception)
                        Either.Left(networkHandler.handleError(exception))
                    }
                }
                false -> return Either.Left(Failure.NoNetworkDetected)
            }
        }

        override suspend fun getGalriTiaSelect(
            username: String,
            token: String,
            catalogoId: String,
            alumnoId: String,
            jornadaId: String
        ): Either<Failure, GalriTiaResult> {

            // The same flow as getGalriTia, written as one expression, but gated on isAvailable
            // instead of isConnected.
            return when(networkHandler.connectivity.isAvailable()) {
                true -> try {
                    withContext(Dispatchers.IO) {

                        val rexam = serviceLazy.value.getGalriTiaSelect(username, token, catalogoId, alumnoId, jornadaId)
                        when (rexam.isSuccessful) {
                            // A successful response without a body is reported through the handler
                            true -> rexam.body()?.let { Either.Right(it) } ?: Either.Left(
                                networkHandler.onEmptyBody(
                                    rexam.errorBody()?.toString()
                                )
                            )
                            false -> when(rexam.code()){
                                401 -> Either.Left(Failure.UnauthorizedOrForbidden)
                                // A missing error body yields an empty message, while malformed
                                // JSON throws into the catch.
                                403 -> Either.Left(Failure.OnForbidden(rexam.errorBody()?.let { JSONObject(it.charStream().readText()) }?.getString("log") ?: ""))
                                404 -> Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                                else->Either.Left(Failure.OnGenericErrorCode(rexam.errorBody()?.let { JSONObject(it.charStream().readText()) }?.getString("log") ?: ""))
                            }
                        }
                    }
                }
                catch (exception: Exception){
                    println("### ERROR CALLSERVICE :"+exception)
                    // Exceptions here go through toFailure, and empty success bodies through
                    // onEmptyBody, not the handleError and parseError used by getGalriTia.
                    Either.Left(networkHandler.toFailure(exception))
                }
                false -> Either.Left(Failure.NoNetworkDetected)
            }
        }

        // LAZY SERVICE API
        private val serviceLazy = lazy {
            // The lazy delegate builds the Retrofit proxy on the first call and reuses it
            // afterwards; by default, lazy synchronizes that first creation across threads.
            retrofit.create(GalriTiaService::class.java)
        }
    }

}
