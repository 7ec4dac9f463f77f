/*
 * Declares the report-card data. Grades, statistics, conduct and attendance are each fetched by a
 * user code. getDownload and getFile take no user code: one answers a parsed entity, the other the
 * raw body of a period's report. The attendance-annual, conduct-annual and both download use cases
 * all share this one repository.
 */
package pe.com.priririo.cubicol.domain.repository

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.attendanceAnnual.AttendanceAnnualPrinEntity
import pe.com.priririo.cubicol.domain.entity.conductYear.ConductAnnualPrinEntity
import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationMainEntity
import pe.com.priririo.cubicol.domain.entity.qualification2.QualificationPrinEntity
import pe.com.priririo.cubicol.domain.entity.qualification2.statistic.StatisticsPrinEntity

/** The report card of the signed-in student, or of a family's selected child. */
interface QualificationRepository {
    suspend fun getQualification(userCode: String): Either<Failure, QualificationPrinEntity>
    suspend fun getStatistics(userCode: String): Either<Failure, StatisticsPrinEntity>
    suspend fun getConduct(userCode: String): Either<Failure, ConductAnnualPrinEntity>
    suspend fun getAttendance(userCode: String): Either<Failure, AttendanceAnnualPrinEntity>
    /**
     * Takes no argument, so its answer depends only on the session that the implementation holds.
     */
    suspend fun getDownload(): Either<Failure, DownloadQualificationMainEntity>
    /**
     * Answers a raw OkHttp ResponseBody rather than an entity, and the caller must close it once
     * read.
     */
    suspend fun getFile(period: String): Either<Failure, ResponseBody>
}
