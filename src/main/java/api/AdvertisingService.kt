/*
 * A Retrofit endpoint that posts one form field, key, to advertising and returns the whole HTTP
 * response.
 */
package api

import model.AdvertisingResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AdvertisingService {
    @FormUrlEncoded
    @POST("advertising")
    suspend fun getAdvertising(@Field("key") key: String): Response<AdvertisingResponse>
}
