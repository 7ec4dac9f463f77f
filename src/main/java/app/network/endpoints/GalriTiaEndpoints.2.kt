package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.GalriTiaApi
import app.galritia.GalriTiaResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

interface GalriTiaEndpoints {
    suspend fun getGalriTia(
        username: String,
        token: String,
        catalogoId: String,
        alumnoId: String,
        jornadaId: String): Either<Failure, GalriTiaResult>

    class GalriTiaEndpointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler
    ):
        GalriTiaEndpoints {
        // The API proxy is created on the first call, not when this class is built.
        private val galritiaApi by lazy {
            retrofit.create(GalriTiaApi::class.java)
        }


        override suspend fun getGalriTia(
            username: String,
            token: String,
            catalogoId: String,
            alumnoId: String,
            jornadaId: String
        ): Either<Failure, GalriTiaResult> {

            // Without connectivity no request is made and NoNetworkDetected is returned.
            return when(networkHandler.connectivity.isAvailable()) {
                true -> try {
                    withContext(Dispatchers.IO) {

                        val rexam = galritiaApi.getGalriTia(username, token, catalogoId, alumnoId, jornadaId)
                        when (rexam.isSuccessful) {
                            // A successful response without a body is reported through the handler
                            true -> rexam.body()?.let { Either.Right(it) } ?: Either.Left(
                                networkHandler.onEmptyBody(
                                    rexam.errorBody()?.toString()
                                )
                            )
                            false -> when(rexam.code()){
                                // A 401 carries no server message, unlike 403 and the other codes.
                                401 -> Either.Left(Failure.UnauthorizedOrForbidden)
                                // The error body is read once and must be a JSON object with a
                                // "log" string, or the thrown exception lands in the catch below.
                                // A missing body gives an empty message.
                                403 -> Either.Left(Failure.OnForbidden(rexam.errorBody()?.let { JSONObject(it.charStream().readText()) }?.getString("log") ?: ""))
                                404 -> Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                                else->Either.Left(Failure.OnGenericErrorCode(rexam.errorBody()?.let { JSONObject(it.charStream().readText()) }?.getString("log") ?: ""))
                            }
                        }
                    }
                }
                catch (exception: Exception){
                    println("### ERROR CALLSERVICE :"+exception)
                    // Any exception from the request or from parsing the error body is mapped by
                    // the handler instead of being rethrown.
                    Either.Left(networkHandler.toFailure(exception))
                }
                false -> Either.Left(Failure.NoNetworkDetected)
            }
        }
    }

}
