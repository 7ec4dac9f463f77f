/*
 * Sends a homework edit to the server through a Retrofit service and returns the outcome as an
 * Either, with a Failure on the left and the parsed EditHomeworkResponse on the right. The
 * implementation first asks NetworkHandler whether a connection exists. It then makes the call on
 * the IO dispatcher and maps non-success status codes to specific Failure cases. Exceptions raised
 * inside the request block come back as a Left built by NetworkHandler.errorFor, so callers must
 * check for Left rather than catch.
 */
package app.network.endpoints

import model.EditHomeworkResponse
import api.EditHomeworkService
import app.network.NetworkHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

interface EditHomeworkEndPoints {

    suspend fun getEditHomework(
        token: String,
        homeworkId:String,
        isVisible: Boolean,
        isSent: Boolean,
        hasFile: Boolean,
        title: String,
        description: String,
        dateStart: String,
        dateEnd:String,
        fileName:String
    ): Either<Failure, EditHomeworkResponse>

    class EditHomeworkEndPointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler
    ) : EditHomeworkEndPoints {

        // Retrofit creates the service on the first call, and every later call on this instance
        // reuses it.
        private val service by lazy { retrofit.create(EditHomeworkService::class.java) }


        override suspend fun getEditHomework(
            token: String,
            homeworkId:String,
            isVisible: Boolean,
            isSent: Boolean,
            hasFile: Boolean,
            title: String,
            description: String,
            dateStart: String,
            dateEnd:String,
            fileName:String): Either<Failure, EditHomeworkResponse> {

            // Offline is detected before any request is built, so no network work or error parsing
            // happens in that case.
            return when (networkHandler.connectivity.isConnected()) {
                false -> Either.Left(Failure.NoNetworkDetected)
                true -> {
                    try {
                        // The blocking parts, including reading the error body with string(), run
                        // on the IO dispatcher, and the when below is the block's value and so
                        // becomes the method's return value.
                        withContext(Dispatchers.IO) {

                            val response = service.editHomework(
                                token = token,
                                homeworkId=homeworkId,
                                isVisible = isVisible,
                                isSent = isSent,
                                hasFile = hasFile,
                                title = title,
                                description = description,
                                dateStart = dateStart,
                                dateEnd = dateEnd,
                                fileName = fileName
                            )

                            when (response.isSuccessful) {
                                false -> {
                                    val errorBody = response.errorBody()
                                    val statusCode = response.raw().code
                                    // For example, a 403 whose body is {"log":"closed"} gives
                                    // OnForbidden("closed"), and a 403 with no body gives
                                    // OnForbidden with an empty message.
                                    when (statusCode) {
                                        401 -> Either.Left(Failure.UnauthorizedOrForbidden)
                                        403 -> {
                                            errorBody?.let {
                                                // string() consumes the body, so it can be read only
                                                // once; if the body is not JSON or has no log key,
                                                // JSONObject or getString throws, and the catch
                                                // below returns errorFor(ex) instead of OnForbidden.
                                                val logObject =
                                                    JSONObject(errorBody.string())
                                                val errorMessage = logObject.getString("log")
                                                Either.Left(Failure.OnForbidden(errorMessage))
                                            } ?: Either.Left(Failure.OnForbidden(""))
                                        }
                                        // A 404 ignores the body and always reports the same fixed
                                        // message.
                                        404 -> Either.Left(
                                            Failure.OnGenericErrorCode(
                                                "Recurso no encontrado"
                                            )
                                        )

                                        else -> {
                                            // Every other non-success code, such as 500, follows
                                            // the 403 pattern but yields OnGenericErrorCode, and
                                            // also falls into the catch when log is missing.
                                            errorBody?.let {
                                                val logObject =
                                                    JSONObject(errorBody.string())
                                                val errorMessage = logObject.getString("log")
                                                Either.Left(Failure.OnGenericErrorCode(errorMessage))
                                            } ?: Either.Left(Failure.OnGenericErrorCode(""))
                                        }
                                    }
                                }
                                // A successful status with a null body, such as a 204, is still
                                // returned as a Left, built by errorForMessage.
                                true -> response.body()?.let {
                                    Either.Right(it)
                                } ?: Either.Left(
                                    networkHandler.errorForMessage(
                                        response.errorBody()?.toString()
                                    )
                                )
                            }
                        }
                    } catch (ex: Exception) {
                        // This goes to standard output only; callers see just the returned
                        // Failure.
                        println("### ERROR CALLSERVICE :$ex")
                        Either.Left(networkHandler.errorFor(ex))
                    }
                }
            }
        }
    }
}
