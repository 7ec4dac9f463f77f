/*
 * Fetches grades, statistics, conduct, attendance and downloadable report files for one student,
 * choosing the student through son(). Grade and statistics replies are mapped into domain
 * entities. Conduct, attendance, download and file results are returned as the endpoints give
 * them.
 */
package repository

import app.network.endpoints.QualificationEndPoints
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.attendanceAnnual.AttendanceAnnualPrinEntity
import pe.com.priririo.cubicol.domain.entity.conductYear.ConductAnnualPrinEntity
import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationMainEntity
import pe.com.priririo.cubicol.domain.entity.qualification2.QualificationPrinEntity
import pe.com.priririo.cubicol.domain.entity.qualification2.statistic.StatisticsPrinEntity
import preferences.SecureStorage

/** The calls are about a family's selected child, or else about the user (userCode). */
class QualificationRepository(private val endPoints: QualificationEndPoints, private val secure: SecureStorage) :
    pe.com.priririo.cubicol.domain.repository.QualificationRepository {
    /**
     * The stored child id is used whenever it is not empty. Otherwise the userCode is used, which
     * defaults to the stored user code. For example, sonId "" with userCode "A1" queries "A1",
     * while sonId "S9" queries "S9" whatever the userCode is.
     */
    private fun son(userCode: String = secure.getUserCode()) = secure.getSonId().ifEmpty { userCode }

    override suspend fun getQualification(userCode: String): Either<Failure, QualificationPrinEntity> =
        when (val result = endPoints.getQualification(son(userCode))) {
            is Either.Left -> result
            is Either.Right -> Either.Right(QualificationPrinEntity(result.b.numperiodo, result.b.notas))
        }

    override suspend fun getStatistics(userCode: String): Either<Failure, StatisticsPrinEntity> =
        when (val result = endPoints.getStatistics(son(userCode))) {
            is Either.Left -> result
            is Either.Right -> Either.Right(StatisticsPrinEntity(result.b.numperiodo, result.b.notes.orEmpty().map {
                // The four slots n1 to n4 always become a four-element list, with each null slot
                // turned into "". For example, n1 "15" and n2 null give "15" then "". A missing
                // notes list maps to no notes.
                StatisticsPrinEntity.Note(it.description, listOf(it.n1, it.n2, it.n3, it.n4).map { n -> n ?: "" }, it.na)
            }))
        }

    override suspend fun getConduct(userCode: String): Either<Failure, ConductAnnualPrinEntity> = endPoints.getConduct(son(userCode))

    override suspend fun getAttendance(userCode: String): Either<Failure, AttendanceAnnualPrinEntity> = endPoints.getAttendance(son(userCode))

    /**
     * getDownload and getFile take no user code, so when no child is selected they fall back to
     * the stored user code.
     */
    override suspend fun getDownload(): Either<Failure, DownloadQualificationMainEntity> = endPoints.getDownload(son())

    override suspend fun getFile(period: String): Either<Failure, ResponseBody> = endPoints.getFile(son(), period)
}
