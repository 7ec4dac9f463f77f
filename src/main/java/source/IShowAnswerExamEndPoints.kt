/*
 * Requests the answer for an exam item as a raw ResponseBody, wrapped in an Either with a Failure
 * on the left. It combines a token kept in SecureStorage with the caller's key, keyTime and token.
 * It then follows the same connectivity check, IO-dispatched call, status-code mapping and
 * exception handling as the other endpoint classes.
 */
package source

import api.ShowAnswerExamService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.NetworkHandler
import okhttp3.ResponseBody
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit
import preferences.SecureStorage

interface IShowAnswerExamEndPoints {
    suspend fun getAnswer(answerId: String,
                        key: String,
                        keyTime: String,
                        token: String) : Either<Failure,ResponseBody>


    class IShowAnswerExamEndPointsImpl(private val retrofit: Retrofit,
                                  private val networkHandler: NetworkHandler,
                                  private val preferences: SecureStorage
    ): IShowAnswerExamEndPoints {
        // Created lazily on the first call and shared by all later calls on this instance.
        private val service by lazy { retrofit.create(ShowAnswerExamService::class.java) }

        override suspend fun getAnswer(answerId: String,
                                       key: String,
                                       keyTime: String,
                                       token: String): Either<Failure,ResponseBody> {
        return when (networkHandler.connectivity.isConnected()) {
            true -> try {
                withContext(Dispatchers.IO) {
                    // The stored token is read inside the IO context on each call, so a token
                    // saved after construction is still used. It is passed as the second argument,
                    // before the caller-supplied key, keyTime and token.
                    var storedToken = preferences.getToken()
                    val response = service.getAnswer(answerId, storedToken,key, keyTime, token)
                    var errorResponse : ResponseBody? = response.errorBody()

                    when {
                        // a successful response without a body is reported as a failure
                        response.isSuccessful -> response.body()?.let { Either.Right(it) }
                            ?: Either.Left(networkHandler.emptyBodyFailure(errorResponse?.toString()))

                        else ->  when (response.raw().code) {
                            401 -> Either.Left(Failure.UnauthorizedOrForbidden)
                            // If the error body is not JSON or has no "log" key, the resulting
                            // JSONException is caught below and mapped by handleError instead of
                            // producing OnForbidden.
                            403 -> Either.Left(Failure.OnForbidden(errorResponse?.let { responseError -> JSONObject(responseError.charStream().readText()).getString("log") }?:""))
                            404 -> Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                            else -> Either.Left(Failure.OnGenericErrorCode(errorResponse?.let { responseError -> JSONObject(responseError.charStream().readText()).getString("log") }?:""))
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
