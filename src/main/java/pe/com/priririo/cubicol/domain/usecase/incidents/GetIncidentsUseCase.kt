/*
 * Fetches a student's incidents: the student code goes to the record repository, and its Either of
 * failure or incidents is returned as it comes.
 */
package pe.com.priririo.cubicol.domain.usecase.incidents

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.incidents.IncidentPrinEntity
import pe.com.priririo.cubicol.domain.repository.StudentRecordRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The student's incidents. */
class GetIncidentsUseCase(private val repository: StudentRecordRepository) : UseCase<IncidentPrinEntity, GetIncidentsUseCase.Params>() {
    data class Params(val studentCode: String)
    /**
     * Nothing is checked or mapped here, so an empty code reaches the repository as is.
     */
    override suspend fun run(params: GetIncidentsUseCase.Params): Either<Failure, IncidentPrinEntity> = repository.getIncidents(params.studentCode)
}
