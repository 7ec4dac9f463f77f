/*
 * Forwards incident, medical attention and library requests to the student record endpoints and
 * returns their results as they come.
 */
package repository

import app.network.endpoints.StudentRecordEndPoints

class StudentRecordRepository(private val endPoints: StudentRecordEndPoints) : pe.com.priririo.cubicol.domain.repository.StudentRecordRepository {
    override suspend fun getIncidents(studentCode: String) = endPoints.getIncidents(studentCode)

    override suspend fun getMedicalAttention(studentCode: String) = endPoints.getMedicalAttention(studentCode)

    override suspend fun getLibrary() = endPoints.getLibrary()
}
