/*
 * A Retrofit endpoint that posts an answer id and four token or key fields to exam/answer.
 */
package api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ShowAnswerExamService {
    /**
     * Returns the raw ResponseBody, so the caller must read and parse the body itself.
     */
    @FormUrlEncoded
    @POST("exam/answer")
    suspend fun getAnswer(
        @Field("answerId") answerId: String,
        @Field("storedToken") storedToken: String,
        @Field("key") key: String,
        @Field("keyTime") keyTime: String,
        @Field("token") token: String
    ): Response<ResponseBody>
}
