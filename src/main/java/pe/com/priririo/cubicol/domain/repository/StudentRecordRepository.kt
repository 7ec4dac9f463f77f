/*
 * Declares the records fetched per student code (incidents and medical attention) plus a library
 * listing that takes no argument. Each call answers either a Failure or its own entity, so callers
 * handle failure separately for each call.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.incidents.IncidentPrinEntity
import pe.com.priririo.cubicol.domain.entity.library.LibraryPrinEntity
import pe.com.priririo.cubicol.domain.entity.medical_attention.MedicalAttentionPrinEntity

/** A student's incidents and infirmary visits, and the school's library. */
interface StudentRecordRepository {
    suspend fun getIncidents(studentCode: String): Either<Failure, IncidentPrinEntity>

    suspend fun getMedicalAttention(studentCode: String): Either<Failure, MedicalAttentionPrinEntity>

    /**
     * Has no student code, so its result cannot vary by student.
     */
    suspend fun getLibrary(): Either<Failure, LibraryPrinEntity>
}
