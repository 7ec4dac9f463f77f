/*
 * Fetches the online-class records for one course and one student from the classroom repository,
 * returning its result unchanged.
 */
package pe.com.priririo.cubicol.domain.usecase.onlineClassRecord

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.onlineClassRecord.OnlineClassRecordMainEntity
import pe.com.priririo.cubicol.domain.repository.ClassroomRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetOnlineClassRecordUseCase(private val repository: ClassroomRepository) : UseCase<OnlineClassRecordMainEntity, GetOnlineClassRecordUseCase.Params>() {
    /**
     * Order matters: run passes course first and student second to getRecords.
     */
    data class Params(val course: String, val student: String)

    override suspend fun run(params: Params): Either<Failure, OnlineClassRecordMainEntity> = repository.getRecords(params.course, params.student)
}
