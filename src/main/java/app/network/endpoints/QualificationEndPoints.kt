/*
 * Fetches a child's qualification data, statistics, conduct, attendance, download listing and
 * per-period file from a Retrofit service, returning Either with a Failure on the left.
 * getQualification checks connectivity, switches to the IO dispatcher and lets
 * QualificationCallServiceBlock send the request and map HTTP status codes to Failures. The other
 * five hand a lambda to sessionCall. All six share one lazily built apiService.
 */
package app.network.endpoints

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import app.network.NetworkHandler
import app.network.QualificationApiService
import app.network.QualificationModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.attendanceAnnual.AttendanceAnnualPrinEntity
import pe.com.priririo.cubicol.domain.entity.conductYear.ConductAnnualPrinEntity
import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationMainEntity
import retrofit2.Retrofit
import statistics.StatisticsPrinResponse

interface QualificationEndPoints {
    suspend fun getQualification(id_son: String
    ):Either<Failure, QualificationModel>

    suspend fun getStatistics(id_son: String): Either<Failure, StatisticsPrinResponse>

    suspend fun getConduct(id_son: String): Either<Failure, ConductAnnualPrinEntity>

    suspend fun getAttendance(id_son: String): Either<Failure, AttendanceAnnualPrinEntity>

    suspend fun getDownload(id_son: String): Either<Failure, DownloadQualificationMainEntity>

    suspend fun getFile(id_son: String, period: String): Either<Failure, ResponseBody>

    class QualificationEndPointsImpl(
        private val retrofit: Retrofit,
        private val  networkHandler: NetworkHandler) :
        QualificationEndPoints {
        override suspend fun getQualification(

            id_son: String
        ): Either<Failure, QualificationModel> {
            // Connectivity is checked before any request, so an offline caller gets
            // NoNetworkDetected and apiService is neither created nor used.
            return when (networkHandler.connectivity.isConnected() ) {
                true -> {
                    try {

                        // The request and the status mapping both run on the IO dispatcher, and
                        // anything thrown there surfaces in the catch below, including a
                        // JSONException from parsing an error body.
                        withContext(Dispatchers.IO ) {
                            QualificationCallServiceBlock(networkHandler = networkHandler, endPoints =  this@QualificationEndPointsImpl, id_son = id_son)
                                .invoke()
                        }


                    }
                    // A cancelled caller stays cancelled.
                    catch (ex: CancellationException) { throw ex }
                    catch (ex:Exception) {
                        println("### ERROR CALLSERVICE :"+ex)
                        // Every other exception is turned into a Failure by networkHandler, so a
                        // failed request reaches the caller as Left rather than as a throw.
                        Either.Left(networkHandler.toFailure(ex))
                    }
                }
                false -> Either.Left(  Failure.NoNetworkDetected)
            }
        }
        // Built fresh for each getQualification call; it keeps the impl only to reach its private
        // apiService.
        class QualificationCallServiceBlock(
            private val networkHandler: NetworkHandler,
            private val endPoints: QualificationEndPointsImpl,

            private val id_son: String
        ) {
            suspend operator fun invoke(): Either<Failure, QualificationModel> {
                val response = endPoints.apiService.getQualification( id_son = id_son)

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
                            // string() consumes the error body, which is parsed as a JSON object
                            // whose log field becomes the message. With no error body the message
                            // is empty, and a body that is not JSON or has no log field throws to
                            // the outer catch.
                            return Either.Left(
                                Failure.OnForbidden(
                                    response.errorBody()?.let  { JSONObject(it.string()).getString("log") }?: "")                            )
                        }

                        404 -> {
                            return Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                        }

                        401 -> {
                            return Either.Left( Failure.UnauthorizedOrForbidden)
                        }


                        else -> {
                            // Any other code, such as 500, gets the same log extraction as 403 but
                            // is wrapped as OnGenericErrorCode.
                            return Either.Left( Failure.OnGenericErrorCode(  response.errorBody()?.let  { JSONObject(it.string()).getString("log") }?: ""))
                        }
                    }
                }
            }


        }

        // Unlike getQualification, these five delegate everything except the apiService call
        // itself to sessionCall, passing networkHandler along.
        override suspend fun getStatistics(id_son: String) = sessionCall(networkHandler) { apiService.getStatistics(id_son) }

        override suspend fun getConduct(id_son: String) = sessionCall(networkHandler) { apiService.getConduct(id_son) }

        override suspend fun getAttendance(id_son: String) = sessionCall(networkHandler) { apiService.getAttendance(id_son) }

        override suspend fun getDownload(id_son: String) = sessionCall(networkHandler) { apiService.getDownload(id_son) }

        override suspend fun getFile(id_son: String, period: String) = sessionCall(networkHandler) { apiService.getFile(id_son, period) }

        // Created on first use and reused by all six methods; the default synchronized lazy yields
        // one instance even when the first calls are concurrent.
        private val apiService: QualificationApiService by lazy { retrofit.create(QualificationApiService::class.java) }

    }
}
