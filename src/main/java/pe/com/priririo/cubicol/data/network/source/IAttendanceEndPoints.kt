/*
 * Fetches attendance for one course and date range through a Retrofit service, and wraps every
 * outcome in an Either with Attendance on the right and a Failure on the left. A connectivity
 * check comes first. The call and the mapping of its HTTP status then run inside withContext on
 * the IO dispatcher, and exceptions thrown there go to the network handler's toFailure.
 */
package pe.com.priririo.cubicol.data.network.source

import app.model.Attendance
import app.network.NetworkHandler
import app.network.services.AttendanceService
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface IAttendanceEndPoints {
    suspend fun getAttendance(
        token: String,
        fromDate: String,
        toDate: String,
        curso: String
    ): Either<Failure, Attendance>

    class IAttendanceEndPointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler,
    ) : IAttendanceEndPoints {

        // Created on first use, so the Retrofit proxy is only built once an attendance request is
        // actually made.
        private val attendanceService: AttendanceService by lazy {
            retrofit.create(AttendanceService::class.java)
        }

        override suspend fun getAttendance(
            token: String,
            fromDate: String,
            toDate: String,
            curso: String
        ): Either<Failure, Attendance> {
            return when (networkHandler.isConnected) {
                true -> try {
                    withContext(Dispatchers.IO) {
                        val response = attendanceService.getAttendance(token, fromDate, toDate, curso)
                        val errorBody = response.errorBody()
                        if (response.isSuccessful) {
                            // A 2xx with a null body still becomes a Left; the error body is
                            // passed to parseError as text.
                            response.body()?.let {
                                Either.Right(it)
                            } ?: Either.Left(networkHandler.parseError(errorBody?.toString()))
                        } else {
                            // The status is read from the raw OkHttp response. A 401 carries no
                            // message, while a 403 or any other code reads the server's JSON error
                            // body.
                            when (response.raw().code) {
                                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                    Either.Left(Failure.UnauthorizedOrForbidden)
                                }
                                HttpURLConnection.HTTP_FORBIDDEN -> {
                                    val jObjError =
                                        errorBody?.let { JSONObject(it.charStream().readText()) }
                                    // JSONObject throws on non-JSON text, and getString throws
                                    // when "log" is absent; either exception reaches the catch
                                    // below and becomes a toFailure result instead of OnForbidden.
                                    val msg = jObjError?.getString("log")
                                    Either.Left(Failure.OnForbidden(msg ?: ""))
                                }
                                HttpURLConnection.HTTP_NOT_FOUND -> {
                                    Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                                }
                                else -> {
                                    val jObjError =
                                        errorBody?.let { JSONObject(it.charStream().readText()) }
                                    val msg = jObjError?.getString("log")
                                    Either.Left(Failure.OnGenericErrorCode(msg ?: ""))
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    println("### ERROR CALLSERVICE :" + exception)
                    // This catch receives exceptions from both the service call and the error-body
                    // parsing inside withContext.
                    Either.Left(networkHandler.toFailure(exception))
                }
                // Offline, no request is sent.
                false -> Either.Left(Failure.NoNetworkDetected)
            }
        }
    }
}
