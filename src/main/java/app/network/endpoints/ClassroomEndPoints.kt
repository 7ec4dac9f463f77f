package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.ClassroomApi
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.course.CourseMainEntity
import pe.com.priririo.cubicol.domain.entity.dorneTec.VCSessionPrinEntity
import pe.com.priririo.cubicol.domain.entity.onlineClassRecord.OnlineClassRecordMainEntity
import pe.com.priririo.cubicol.domain.entity.publish.PublishPrinEntity
import pe.com.priririo.cubicol.domain.entity.writeHomework.WriteHomeworkMainEntity
import retrofit2.Retrofit

/**
 * Exposes the ClassroomApi calls as suspending methods that return Either of a Failure or the
 * entity. Each method passes its arguments unchanged and in the same order to the matching
 * ClassroomApi call. That call runs inside sessionCall together with the NetworkHandler, so
 * turning the Response into a Failure or an entity happens in sessionCall for all five methods.
 * The ClassroomApi proxy is created on the first call and reused after.
 */
class ClassroomEndPoints(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) {
    private val service by lazy { retrofit.create(ClassroomApi::class.java) }

    suspend fun getCourses(student: String): Either<Failure, CourseMainEntity> =
        sessionCall(networkHandler) { service.getCourses(student) }

    suspend fun getSessions(course: String, period: String, section: String?, type: String?): Either<Failure, VCSessionPrinEntity> =
        sessionCall(networkHandler) { service.getSessions(course, period, section, type) }

    /**
     * The ten arguments are positional. Swapping two String? ones, such as section and type, still
     * compiles but sends each value under the other's form field.
     */
    suspend fun getPublish(
        student: String?, family: String?, course: String, section: String?, type: String?, category: String?,
        typetext: String?, limit: Int, start: String, publication: String?
    ): Either<Failure, PublishPrinEntity> =
        sessionCall(networkHandler) { service.getPublish(student, family, course, section, type, category, typetext, limit, start, publication) }

    /**
     * Seven Strings in a row are matched only by position to their form fields, such as text to
     * texto, so their order must stay the same as in ClassroomApi.writeHomework.
     */
    suspend fun writeHomework(
        sessionCode: String, sections: String, classroomId: String, attempt: String, teacherId: String, entityId: String,
        text: String, profileId: String?, forum: Boolean
    ): Either<Failure, WriteHomeworkMainEntity> =
        sessionCall(networkHandler) { service.writeHomework(sessionCode, sections, classroomId, attempt, teacherId, entityId, text, profileId, forum) }

    suspend fun getRecords(course: String, student: String): Either<Failure, OnlineClassRecordMainEntity> =
        sessionCall(networkHandler) { service.getRecords(course, student) }
}
