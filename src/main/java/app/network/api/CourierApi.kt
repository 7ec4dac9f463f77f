package app.network.api

import app.courier.CourierPrinResponse
import courier.CourierMoveResult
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
        @Field("schedule_id") schedule_id: String,
        @Field("search") search: String
    ): Response<CourierPrinResponse>

    /** ids: the message ids joined by commas. */
    @FormUrlEncoded
    @POST("courier/move")
    suspend fun moveMessages(
        @Field("token") token: String,
        @Field("ids") ids: String,
        @Field("destino") destino: String,
        @Field("status") status: String
    ): Response<CourierMoveResult>
}
