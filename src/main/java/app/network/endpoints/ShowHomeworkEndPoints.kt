/*
 * Fetches one homework publication, chosen by campus, school, course, section, year, period and
 * publication, with an optional person, and returns it as an Either of Failure or
 * ShowHomeworkResponse. A connectivity check comes first, then the Retrofit call runs on the IO
 * dispatcher. Non-success status codes are mapped to Failure cases, and exceptions thrown inside
 * the request block are converted by NetworkHandler.errorFor.
 */
package app.network.endpoints

import api.ShowHomeworkService
import app.network.NetworkHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import entity.ShowHomeworkResponse
import retrofit2.Retrofit

interface ShowHomeworkEndPoints {

    /**
     * personId is the only nullable parameter and is passed to the service unchanged.
     */
    suspend fun getShowHomework(
        campusId: String,
        schoolId: String,
        courseId: String,
        sectionId: String,
        yearId: String,
        periodId: String,
        publicationId: String,
        personId: String?
    ): Either<Failure, ShowHomeworkResponse>

    class ShowHomeworkEndPointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler
    ) : ShowHomeworkEndPoints {

        // Retrofit creates the service on the first call, and every later call on this instance
        // reuses it.
        private val service by lazy { retrofit.create(ShowHomeworkService::class.java) }


        override suspend fun getShowHomework(
            campusId: String,
            schoolId: String,
            courseId: String,
            sectionId: String,
            yearId: String,
            periodId: String,
            publicationId: String,
            personId: String?): Either<Failure, ShowHomeworkResponse> {

            // With no connection, the method returns NoNetworkDetected at once and sends nothing.
            return when (networkHandler.connectivity.isConnected()) {
                false -> Either.Left(Failure.NoNetworkDetected)
                true -> {
                    try {
                        withContext(Dispatchers.IO) {

                            // The arguments are positional, so their order must match
                            // showHomework's parameter list; swapping two of these strings would
                            // still compile but send the wrong identifiers.
                            val response = service.showHomework(
                                campusId, schoolId, courseId, sectionId, yearId, periodId, publicationId, personId
                            )

                            when (response.isSuccessful) {
                                false -> {
                                    val errorBody = response.errorBody()
                                    val statusCode = response.raw().code
                                    // A 401 maps to UnauthorizedOrForbidden without reading the
                                    // body, while a 403 keeps the server's message in OnForbidden.
                                    when (statusCode) {
                                        401 -> Either.Left(Failure.UnauthorizedOrForbidden)
                                        403 -> {
                                            errorBody?.let {
                                                // The body can be read only once; a non-JSON body or
                                                // a missing log key throws here, and the catch turns
                                                // it into errorFor(ex).
                                                val logObject =
                                                    JSONObject(errorBody.string())
                                                val errorMessage = logObject.getString("log")
                                                Either.Left(Failure.OnForbidden(errorMessage))
                                            } ?: Either.Left(Failure.OnForbidden(""))
                                        }
                                        // A 404 always yields the same fixed message, whatever the
                                        // body says.
                                        404 -> Either.Left(
                                            Failure.OnGenericErrorCode(
                                                "Recurso no encontrado"
                                            )
                                        )

                                        else -> {
                                            // Any other failing code, for example 500 with
                                            // {"log":"timeout"}, gives
                                            // OnGenericErrorCode("timeout"); with no body the
                                            // message is empty.
                                            errorBody?.let {
                                                val logObject =
                                                    JSONObject(errorBody.string())
                                                val errorMessage = logObject.getString("log")
                                                Either.Left(Failure.OnGenericErrorCode(errorMessage))
                                            } ?: Either.Left(Failure.OnGenericErrorCode(""))
                                        }
                                    }
                                }
                                // A success response with a null body is still reported as a Left
                                // through errorForMessage.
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
                        // The printed line is only diagnostic; the Left below is what reaches the
                        // caller.
                        println("### ERROR CALLSERVICE :$ex")
                        Either.Left(networkHandler.errorFor(ex))
                    }
                }
            }
        }
    }
}
