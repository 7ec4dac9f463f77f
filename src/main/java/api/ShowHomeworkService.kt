package api

import entity.ShowHomeworkResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ShowHomeworkService {
    @FormUrlEncoded
    @POST("homework/show")
    suspend fun showHomework(
        @Field("token") token: String,
        @Field("homeworkId") homeworkId: String,
        @Field("isVisible") isVisible: Boolean,
        @Field("isSent") isSent: Boolean,
        @Field("hasFile") hasFile: Boolean,
        @Field("courseId") courseId: String,
        @Field("sectionId") sectionId: String,
        @Field("dateStart") dateStart: String,
        @Field("dateEnd") dateEnd: String
    ): Response<ShowHomeworkResponse>
}
