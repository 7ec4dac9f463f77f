/*
 * Declares one suspending form-encoded POST to schedule. All four fields go as strings, limit
 * included, and the answer parses into ScheduleModel.
 */
package app.network

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ScheduleApiService {
    @FormUrlEncoded
    @POST("schedule")
    suspend fun getSchedule(
        @Field("id_caedemic") id_caedemic: String,
        @Field("last_schedule") last_schedule: String,
        @Field("limit") limit: String,
        @Field("id_student") id_student: String
    ): Response<ScheduleModel>
}
