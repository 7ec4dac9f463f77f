/*
 * Declares one Retrofit call that posts bauCode, period and courseBau as form fields to
 * courier/contacts and returns the raw Response of CourierContactList.
 */
package app.network.endpoints

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CourierContactsApi {
    @FormUrlEncoded
    @POST("courier/contacts")
    suspend fun getCourierContacts(
        @Field("bauCode") bauCode: String,
        @Field("period") period: String,
        @Field("courseBau") courseBau: String
    ): Response<CourierContactList>
}
