package app.network.api

import app.courier.CourierPrinResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CourierApi {
    @FormUrlEncoded
    @POST("courier/messages")
    suspend fun getCourier(
        @Field("username") username: String,
        @Field("token") token: String,
        @Field("query_type") query_type: Int,
        @Field("segment_id") segment_id: Int,
        @Field("course_id") course_id: Int,
        @Field("schedule_id") schedule_id: String
    ): Response<CourierPrinResponse>
}
