/*
 * Declares the Retrofit calls for a child's qualifications: grades, statistics, conduct,
 * attendance, the download list and a period's file. Each call is a suspending form-encoded POST
 * keyed by the child's id in the id_son field, and the file call also sends the period. Results
 * come back wrapped in a retrofit Response, so an HTTP error status does not throw; callers check
 * success and the body themselves.
 */
package app.network

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.attendanceAnnual.AttendanceAnnualPrinEntity
import pe.com.priririo.cubicol.domain.entity.conductYear.ConductAnnualPrinEntity
import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationMainEntity
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import statistics.StatisticsPrinResponse

interface QualificationApiService {
    @FormUrlEncoded
    @POST("qualification")
    suspend fun getQualification(@Field("id_son") id_son: String): Response<QualificationModel>

    @FormUrlEncoded
    @POST("qualification/statistics")
    suspend fun getStatistics(@Field("id_son") id_son: String): Response<StatisticsPrinResponse>

    @FormUrlEncoded
    @POST("qualification/conduct")
    suspend fun getConduct(@Field("id_son") id_son: String): Response<ConductAnnualPrinEntity>

    @FormUrlEncoded
    @POST("qualification/attendance")
    suspend fun getAttendance(@Field("id_son") id_son: String): Response<AttendanceAnnualPrinEntity>

    @FormUrlEncoded
    @POST("qualification/download")
    suspend fun getDownload(@Field("id_son") id_son: String): Response<DownloadQualificationMainEntity>

    /**
     * The answer stays a raw ResponseBody, so the file's bytes reach the caller unparsed and the
     * caller must read and close it.
     */
    @FormUrlEncoded
    @POST("qualification/file")
    suspend fun getFile(@Field("id_son") id_son: String, @Field("periodo") period: String): Response<ResponseBody>
}
