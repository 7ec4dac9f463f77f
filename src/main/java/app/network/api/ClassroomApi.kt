/*
 * Each classroom call is a suspending form-encoded POST whose answer parses into its own entity.
 * Retrofit leaves out any @Field whose value is null, so a null section, type, family, category,
 * texto, publicacion or student sends no such field at all. limit is the only Int field and forum
 * the only Boolean, and Retrofit sends both in their string form, such as "20" or "true". Every
 * answer is wrapped in a retrofit Response, so an HTTP error status comes back as a value rather
 * than an exception.
 */
package app.network.api

import pe.com.priririo.cubicol.domain.entity.course.CourseMainEntity
import pe.com.priririo.cubicol.domain.entity.dorneTec.VCSessionPrinEntity
import pe.com.priririo.cubicol.domain.entity.onlineClassRecord.OnlineClassRecordMainEntity
import pe.com.priririo.cubicol.domain.entity.publish.PublishPrinEntity
import pe.com.priririo.cubicol.domain.entity.writeHomework.WriteHomeworkMainEntity
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The virtual classroom's calls: courses, sessions, publications, homework texts and recordings. */
interface ClassroomApi {
    /**
     * Only the student is sent, in the alumno field; the answer parses into CourseMainEntity.
     */
    @FormUrlEncoded
    @POST("classroom/courses")
    suspend fun getCourses(@Field("alumno") student: String): Response<CourseMainEntity>

    /**
     * course and period are always sent; section and type go only when they are not null.
     */
    @FormUrlEncoded
    @POST("classroom/sessions")
    suspend fun getSessions(
        @Field("curso") course: String,
        @Field("periodo") period: String,
        @Field("seccion") section: String?,
        @Field("tipo") type: String?
    ): Response<VCSessionPrinEntity>

    /** category: the session; limit and start: the page; publication: only the one of this id. */
    @FormUrlEncoded
    @POST("classroom/publish")
    suspend fun getPublish(
        @Field("alumno") student: String?,
        @Field("familia") family: String?,
        @Field("curso") course: String,
        @Field("seccion") section: String?,
        @Field("tipo") type: String?,
        @Field("categoria") category: String?,
        @Field("texto") typetext: String?,
        @Field("limite") limit: Int,
        @Field("inicio") start: String,
        @Field("publicacion") publication: String?
    ): Response<PublishPrinEntity>

    /** forum: true when the text goes to the exercise's forum rather than its answer. */
    @FormUrlEncoded
    @POST("classroom/homework/write")
    suspend fun writeHomework(
        @Field("publicacion") sessionCode: String,
        @Field("seccion") sections: String,
        @Field("salon") classroomId: String,
        @Field("intento") attempt: String,
        @Field("docente") teacherId: String,
        @Field("entidad") entityId: String,
        @Field("texto") text: String,
        @Field("familia") profileId: String?,
        @Field("foro") forum: Boolean
    ): Response<WriteHomeworkMainEntity>

    /**
     * Both fields are required Strings, so an empty course or student is still sent as an empty
     * field.
     */
    @FormUrlEncoded
    @POST("classroom/records")
    suspend fun getRecords(@Field("curso") course: String, @Field("alumno") student: String): Response<OnlineClassRecordMainEntity>
}
