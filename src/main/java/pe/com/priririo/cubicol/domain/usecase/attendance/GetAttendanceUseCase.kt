/*
 * Forwards three attendance keys to AttendanceRepository.getAttendance in the order student,
 * campus, year. All three are strings, so a swapped pair would still compile but would ask for the
 * wrong record.
 */
package pe.com.priririo.cubicol.domain.usecase.attendance

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.attendance.AttendancePrinEntity
import pe.com.priririo.cubicol.domain.repository.AttendanceRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The student's attendance in the school year. */
class GetAttendanceUseCase(private val repository: AttendanceRepository) : UseCase<AttendancePrinEntity, GetAttendanceUseCase.Params>() {
    data class Params(val studentCode: String, val campusId: String, val year: String)
    /**
     * When this is started through UseCase.invoke, it runs on Dispatchers.IO and its Either
     * reaches onResult on the main thread.
     */
    override suspend fun run(params: GetAttendanceUseCase.Params): Either<Failure, AttendancePrinEntity> = repository.getAttendance(params.studentCode, params.campusId, params.year)
}
