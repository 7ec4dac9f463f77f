/*
 * A Retrofit endpoint that posts the campus, school, course, section, year, period, publication
 * and person ids to homework/show.
 */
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
        @Field("campusId") campusId: String,
        @Field("schoolId") schoolId: String,
        @Field("courseId") courseId: String,
        @Field("sectionId") sectionId: String,
        @Field("yearId") yearId: String,
        @Field("periodId") periodId: String,
        @Field("publicationId") publicationId: String,
        @Field("personId") personId: String?
    ): Response<ShowHomeworkResponse>
}
