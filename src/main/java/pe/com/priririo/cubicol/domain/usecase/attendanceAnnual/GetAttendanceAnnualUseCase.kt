/*
 * Fetches a user's yearly attendance through QualificationRepository.getAttendance. It shares that
 * repository with the conduct and report-card download use cases. UseCase.invoke runs the call off
 * the main thread and then delivers the Either on the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.attendanceAnnual

import pe.com.priririo.cubicol.domain.entity.attendanceAnnual.AttendanceAnnualPrinEntity
import pe.com.priririo.cubicol.domain.repository.QualificationRepository
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetAttendanceAnnualUseCase(private val repository: QualificationRepository) :
    UseCase<AttendanceAnnualPrinEntity, GetAttendanceAnnualUseCase.Params>() {
    data class Params(val userCode: String)

    /**
     * The user code goes through unchanged, and any Failure is passed back as is.
     */
    override suspend fun run(params: Params): Either<Failure, AttendanceAnnualPrinEntity> = repository.getAttendance(params.userCode)
}
