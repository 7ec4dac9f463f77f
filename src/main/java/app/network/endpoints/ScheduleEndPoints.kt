/*
 * Fetches schedule entries from a Retrofit service, returning Either with a Failure instead of
 * throwing. getSchedule checks connectivity, then on the IO dispatcher builds a
 * ScheduleCallServiceBlock. That block forwards the four string arguments to the lazily created
 * apiService and maps the HTTP status to a Failure. Exceptions from either step become a Failure
 * through networkHandler.
 */
package app.network.endpoints

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import app.network.NetworkHandler
import app.network.ScheduleApiService
import app.network.ScheduleModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Retrofit

interface ScheduleEndPoints {
    suspend fun getSchedule(id_caedemic: String,
                            last_schedule: String,
                            limit: String,
                            id_student: String
    ):Either<Failure, ScheduleModel>

    class ScheduleEndPointsImpl(
        private val retrofit: Retrofit,
        private val  networkHandler: NetworkHandler) :
        ScheduleEndPoints {
        override suspend fun getSchedule(

            id_caedemic: String,
            last_schedule: String,
            limit: String,
            id_student: String
        ): Either<Failure, ScheduleModel> {
            // With no connection the call returns NoNetworkDetected before apiService is touched.
            return when (networkHandler.connectivity.isConnected() ) {
                true -> {
                    try {

                        withContext(Dispatchers.IO ) {
                            ScheduleCallServiceBlock(networkHandler = networkHandler, endPoints =  this@ScheduleEndPointsImpl, id_caedemic = id_caedemic, last_schedule = last_schedule, limit = limit, id_student = id_student)
                                .invoke()
                        }


                    }
                    // A cancelled caller stays cancelled.
                    catch (ex: CancellationException) { throw ex }
                    catch (ex:Exception) {
                        println("### ERROR CALLSERVICE :"+ex)
                        // Other exceptions are converted here, including a JSONException from
                        // reading an error body, so the caller receives Left instead of a throw.
                        Either.Left(networkHandler.toFailure(ex))
                    }
                }
                false -> Either.Left(  Failure.NoNetworkDetected)
            }
        }
        // One instance per getSchedule call; it holds the impl to read its private apiService and
        // passes the four arguments by name, unchanged.
        class ScheduleCallServiceBlock(
            private val networkHandler: NetworkHandler,
            private val endPoints: ScheduleEndPointsImpl,

            private val id_caedemic: String,
            private val last_schedule: String,
            private val limit: String,
            private val id_student: String
        ) {
            suspend operator fun invoke(): Either<Failure, ScheduleModel> {
                val response = endPoints.apiService.getSchedule( id_caedemic = id_caedemic,
                    last_schedule = last_schedule,
                    limit = limit,
                    id_student = id_student)

                if (response.isSuccessful) {
                    // A successful response without a body is reported as an error
                    return response.body()?.let{
                        Either.Right(it) }?: run{Either.Left(
                        networkHandler.handleErrorBody( response.errorBody()?.toString())
                    )}
                }
                else {
                    when (response.code()) {
                        403 -> {
                            // string() consumes the error body, which must be a JSON object with a
                            // log field or the parse throws to the outer catch. A missing body
                            // gives an empty message.
                            return Either.Left(
                                Failure.OnForbidden(
                                    response.errorBody()?.let  { JSONObject(it.string()).getString("log") }?: "")                            )
                        }

                        // A 404 uses a fixed message and leaves the error body unread.
                        404 -> {
                            return Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                        }

                        401 -> {
                            return Either.Left( Failure.UnauthorizedOrForbidden)
                        }


                        else -> {
                            // For codes such as 400 or 500, the log field is extracted the same
                            // way as for 403 but wrapped as OnGenericErrorCode.
                            return Either.Left( Failure.OnGenericErrorCode(  response.errorBody()?.let  { JSONObject(it.string()).getString("log") }?: ""))
                        }
                    }
                }
            }


        }

        // Created on the first request and reused afterwards.
        private val apiService: ScheduleApiService by lazy { retrofit.create(ScheduleApiService::class.java) }

    }
}
