/*
 * Gathers the classroom calls behind one repository. Courses, sessions, publications, homework and
 * records go to the classroom endpoints, the online class link comes from the DorneTec endpoints,
 * and exam lists and exam selection come from the GalriTia endpoints. File downloads go to the
 * record download endpoints. Most methods forward their arguments and return the endpoint's result
 * unchanged, while getOnlineClass and getExamSelect rebuild the response as domain entities.
 * Stored settings are read only for the user token that getExamSelect sends.
 */
package repository

import app.network.endpoints.ClassroomEndPoints
import app.network.endpoints.DorneTecEndPoints
import app.network.endpoints.GalriTiaEndPoints
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaMainEntity
import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaSelectMainEntity
import pe.com.priririo.cubicol.domain.entity.onlineClass.OnlineClassPrinEntity
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaUseCase
import pe.com.priririo.cubicol.domain.usecase.onlineClass.GetOnlineClassUseCase
import pe.com.priririo.cubicol.domain.usecase.publish.GetPublishUseCase
import pe.com.priririo.cubicol.domain.usecase.writeHomework.GetWriteHomeworkUseCase
import preferences.SecureStorage
import source.IDownloadRecordCREndPoints

/** The online class is the class room's link of the publication; the exams are those of its assignment. */
class ClassroomRepository(
    private val endPoints: ClassroomEndPoints,
    private val dorneTec: DorneTecEndPoints,
    private val galriTia: GalriTiaEndPoints,
    private val files: IDownloadRecordCREndPoints,
    private val secure: SecureStorage
) : pe.com.priririo.cubicol.domain.repository.ClassroomRepository {
    /**
     * The student code is forwarded as given.
     */
    override suspend fun getCourses(student: String) = endPoints.getCourses(student)

    /**
     * A null section or type is passed on as null, not as an empty string.
     */
    override suspend fun getSessions(course: String, period: String, section: String?, type: String?) =
        endPoints.getSessions(course, period, section, type)

    /**
     * The endpoint takes these ten values by position, so the order here must match its
     * parameters.
     */
    override suspend fun getPublish(params: GetPublishUseCase.Params) = with(params) {
        endPoints.getPublish(studentCode, family, idCourse, section, type, category, typetext, limit, start, publication)
    }

    /**
     * Sends only the school url, the three session flags and the id, with the other five positions
     * as empty strings. From a successful answer, status and log are kept, and only the link is
     * kept from the data.
     */
    override suspend fun getOnlineClass(params: GetOnlineClassUseCase.Params): Either<Failure, OnlineClassPrinEntity> =
        when (val result = dorneTec.getClassRoom("", "", "", params.schoolUrl, params.active, params.verified, params.enabled, params.id, "", "")) {
            is Either.Left -> result
            is Either.Right -> Either.Right(OnlineClassPrinEntity(result.b.status, result.b.log, result.b.datos?.let { OnlineClassPrinEntity.OnlineClassEntity(it.enlace) }))
        }

    /**
     * The token comes from storage, not from the parameters. A null assignment id or a null period
     * is sent as an empty string.
     */
    override suspend fun getExamSelect(params: GetGalriTiaSelectUseCase.Params): Either<Failure, GalriTiaSelectMainEntity> =
        when (val result = galriTia.getGalriTiaSelect(params.userId, secure.getUserToken(), params.idAssign.orEmpty(), params.profileId, params.period.orEmpty())) {
            is Either.Left -> result
            is Either.Right -> Either.Right(GalriTiaSelectMainEntity(result.b.status, result.b.log, result.b.datos))
        }

    /**
     * The nine homework values are sent in the endpoint's parameter order.
     */
    override suspend fun writeHomework(params: GetWriteHomeworkUseCase.Params) = with(params) {
        endPoints.writeHomework(sessionCode, sections, classroomId, attempt, teacherId, entityId, text, profileId, forum)
    }

    /**
     * Course comes before student in both signatures.
     */
    override suspend fun getRecords(course: String, student: String) = endPoints.getRecords(course, student)

    /**
     * Returns the raw response body of the file at the given path, or the failure.
     */
    override suspend fun getFile(path: String): Either<Failure, ResponseBody> = files.getFile(path)

    /** The exam list is asked for at the school's exams address. */
    override suspend fun getExams(params: GetGalriTiaUseCase.Params): Either<Failure, GalriTiaMainEntity> =
        galriTia.getGalriTia("exams", params.userId, params.code, params.period, params.unit)
}
