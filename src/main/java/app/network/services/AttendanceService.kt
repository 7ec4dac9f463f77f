/*
 * Declares one form-encoded POST to attendance that sends the token, a from/to date range and the
 * course, returning the raw Attendance Response.
 */
package app.network.services

import app.model.Attendance
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AttendanceService {
    @FormUrlEncoded
    @POST("attendance")
    suspend fun getAttendance(
        @Field("token") token: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("curso") curso: String
    ): Response<Attendance>
}
