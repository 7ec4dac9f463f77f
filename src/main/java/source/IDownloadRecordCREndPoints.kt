/*
 * Downloads the file at a given path through a Retrofit service and returns the raw ResponseBody
 * or a Failure as an Either. The flow matches the advertising endpoint: a connectivity check, the
 * call on the IO dispatcher, HTTP status codes mapped to Failure values, and exceptions passed to
 * NetworkHandler.handleError.
 */
package source

import api.DownloadRecordCrService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.NetworkHandler
import okhttp3.ResponseBody
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

interface IDownloadRecordCREndPoints {
    suspend fun getFile(path: String): Either<Failure,ResponseBody>


    class IDownloadRecordCREndPointsImpl(private val retrofit: Retrofit,
                                  private val networkHandler: NetworkHandler
    ): IDownloadRecordCREndPoints {
        private val service by lazy { retrofit.create(DownloadRecordCrService::class.java) }

        // On success the body is handed back unread, so the caller is the one that consumes its
        // stream.
        override suspend fun getFile(path: String): Either<Failure,ResponseBody> {
            return when (networkHandler.connectivity.isConnected()) {
                true -> try {
                    withContext(Dispatchers.IO) {
                        val response = service.getFile(path)
                        var errorResponse : ResponseBody? = response.errorBody()
                        when {
                            // a successful response without a body is reported as a failure
                            response.isSuccessful -> response.body()?.let { Either.Right(it) }
                                ?: Either.Left(networkHandler.emptyBodyFailure(errorResponse?.toString()))

                            else ->  when (response.raw().code) {
                                // 401 and 404 produce their failures without reading the error
                                // body. 403 and every other non-2xx code parse the body's "log"
                                // field instead.
                                401 -> Either.Left(Failure.UnauthorizedOrForbidden)
                                403 -> Either.Left(Failure.OnForbidden(errorResponse?.let { responseError -> JSONObject(responseError.charStream().readText()).getString("log") } ?:""))
                                404 -> Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                                else -> Either.Left(Failure.OnGenericErrorCode(errorResponse?.let { responseError -> JSONObject(responseError.charStream().readText()).getString("log") } ?:""))
                            }

                        }
                    }
                } catch (exception: Exception) {
                    println("### ERROR CALLSERVICE :${exception.cause}")
                    Either.Left(networkHandler.handleError(exception))
                }
                // A null connectivity result goes down the same branch as false.
                false, null -> Either.Left(Failure.NoNetworkDetected)
            }
        }

    }
}
