/*
 * A Retrofit endpoint that posts a homework's title, description, dates, three flags and file name
 * as one URL-encoded form to homework/edit.
 */
package api

import model.EditHomeworkResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EditHomeworkService {
    /**
     * The three Boolean fields are sent as the text true or false; every parameter is non-null, so
     * callers must pass a value, such as an empty string, even where nothing applies.
     */
    @FormUrlEncoded
    @POST("homework/edit")
    suspend fun editHomework(
        @Field("token") token: String,
        @Field("homeworkId") homeworkId: String,
        @Field("isVisible") isVisible: Boolean,
        @Field("isSent") isSent: Boolean,
        @Field("hasFile") hasFile: Boolean,
        @Field("title") title: String,
        @Field("description") description: String,
        @Field("dateStart") dateStart: String,
        @Field("dateEnd") dateEnd: String,
        @Field("fileName") fileName: String
    ): Response<EditHomeworkResponse>
}
