/*
 * Retrofit definition of a form-encoded POST to courier/read. It sends the three token fields and
 * a text field and returns the raw Response of Courier.
 */
package service

import courier.Courier
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CourierReadService {
    @FormUrlEncoded
    @POST("courier/read")
    suspend fun getCourierRead(
        @Field("xtoken_accesss") xtoken_accesss: String,
        @Field("xtoken_refresh") xtoken_refresh: String,
        @Field("xtoken_isrefresh") xtoken_isrefresh: String,
        @Field("text") text: String
    ): Response<Courier>
}
