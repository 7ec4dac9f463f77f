/*
 * Fetches a student's infirmary visits: the student code goes to the record repository, and its
 * Either of failure or visits is returned unchanged.
 */
package pe.com.priririo.cubicol.domain.usecase.medicalAttention

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.medical_attention.MedicalAttentionPrinEntity
import pe.com.priririo.cubicol.domain.repository.StudentRecordRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The student's visits to the infirmary. */
class GetMedicalAttentionUseCase(private val repository: StudentRecordRepository) : UseCase<MedicalAttentionPrinEntity, GetMedicalAttentionUseCase.Params>() {
    /**
     * studentCode is required and non-null, but no format check is made before the call.
     */
    data class Params(val studentCode: String)
    override suspend fun run(params: GetMedicalAttentionUseCase.Params): Either<Failure, MedicalAttentionPrinEntity> = repository.getMedicalAttention(params.studentCode)
}
