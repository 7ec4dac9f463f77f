/*
 * Declares a form-encoded POST to family/enrollment with son and matricula. It returns the
 * unparsed ResponseBody, so the caller must read the body itself.
 */
package app.network.services

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SonService {
    @FormUrlEncoded
    @POST("family/enrollment")
    suspend fun selectSon(@Field("son") son: String, @Field("matricula") matricula: String): Response<ResponseBody>
}
