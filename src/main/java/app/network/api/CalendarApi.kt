package app.network.api

import pe.com.priririo.cubicol.domain.entity.calendar.MyCalendarMainEntity
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CalendarApi {
    /** child: the family's child whose calendar is asked for; none for the user's own. */
    @FormUrlEncoded
    @POST("calendar")
    suspend fun getMyCalendar(
        @Field("usuario") userId: String,
        @Field("colegio") schoolId: String,
        @Field("anio") yearId: String,
        @Field("periodo") termId: String,
        @Field("hijo") childId: String?
    ): Response<MyCalendarMainEntity>
}
