/*
 * Retrofit definition of a form-encoded POST to notification/types. It sends the three xtoken
 * fields and returns the raw Response of NotificationType.
 */
package service

import notification.NotificationType
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NotificationTypeService {
    @FormUrlEncoded
    @POST("notification/types")
    suspend fun getNotificationType(
        @Field("xtoken_accesss") xtoken_accesss: String,
        @Field("xtoken_refresh") xtoken_refresh: String,
        @Field("xtoken_isrefresh") xtoken_isrefresh: String
    ): Response<NotificationType>
}
