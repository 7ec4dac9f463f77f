/*
 * Declares the Retrofit POSTs behind StudentRecordEndPoints. Each returns the raw Response so that
 * sessionCall can check the status code and read the error body.
 */
package app.network.services

import pe.com.priririo.cubicol.domain.entity.incidents.IncidentPrinEntity
import pe.com.priririo.cubicol.domain.entity.library.LibraryPrinEntity
import pe.com.priririo.cubicol.domain.entity.medical_attention.MedicalAttentionPrinEntity
import pe.com.priririo.cubicol.domain.entity.notificationUpdateState.NotificationUpdateStatePrinEntity
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** A student's incidents and infirmary visits, the library, and the notification states. */
interface StudentRecordService {
    /**
     * Both student calls send the code under the same form field, id_student.
     */
    @FormUrlEncoded
    @POST("incidents")
    suspend fun getIncidents(@Field("id_student") idStudent: String): Response<IncidentPrinEntity>

    @FormUrlEncoded
    @POST("medical")
    suspend fun getMedicalAttention(@Field("id_student") idStudent: String): Response<MedicalAttentionPrinEntity>

    @POST("library")
    suspend fun getLibrary(): Response<LibraryPrinEntity>

    /**
     * ids is a single string here; StudentRecordEndPoints joins the list with commas before this
     * is called.
     */
    @FormUrlEncoded
    @POST("notification/state")
    suspend fun updateNotificationState(
        @Field("userUid") userUid: String,
        @Field("type") type: String,
        @Field("status") status: String,
        @Field("ids") ids: String
    ): Response<NotificationUpdateStatePrinEntity>
}
