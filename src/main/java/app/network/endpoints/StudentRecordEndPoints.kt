/*
 * Wraps the four StudentRecordService calls, each inside sessionCall, so every method returns
 * Right with the parsed entity or a Left Failure for no network, an error code, an empty body or
 * an exception. Only updateNotificationState reshapes its input, joining the id list into one form
 * field.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.network.services.StudentRecordService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.incidents.IncidentPrinEntity
import pe.com.priririo.cubicol.domain.entity.library.LibraryPrinEntity
import pe.com.priririo.cubicol.domain.entity.medical_attention.MedicalAttentionPrinEntity
import pe.com.priririo.cubicol.domain.entity.notificationUpdateState.NotificationUpdateStatePrinEntity
import retrofit2.Retrofit

/** A student's incidents and infirmary visits, the library, and a changed notification state. */
interface StudentRecordEndPoints {
    suspend fun getIncidents(studentCode: String): Either<Failure, IncidentPrinEntity>

    suspend fun getMedicalAttention(studentCode: String): Either<Failure, MedicalAttentionPrinEntity>

    suspend fun getLibrary(): Either<Failure, LibraryPrinEntity>

    /**
     * An empty ids list is sent as an empty string, because joinToString on no elements yields "".
     */
    suspend fun updateNotificationState(userUid: String, type: String, status: String, ids: List<String>): Either<Failure, NotificationUpdateStatePrinEntity>

    class StudentRecordEndPointsImpl(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) : StudentRecordEndPoints {
        private val service by lazy { retrofit.create(StudentRecordService::class.java) }

        // The overrides leave their return types to inference. They still match the interface
        // because sessionCall turns the service's Response<T> into Either<Failure, T>.
        override suspend fun getIncidents(studentCode: String) = sessionCall(networkHandler) { service.getIncidents(studentCode) }

        override suspend fun getMedicalAttention(studentCode: String) = sessionCall(networkHandler) { service.getMedicalAttention(studentCode) }

        override suspend fun getLibrary() = sessionCall(networkHandler) { service.getLibrary() }

        // For example, ids 12, 15 and 20 become the single field "12,15,20". joinToString adds no
        // spaces or quoting, so a comma inside an id cannot be told apart from a separator.
        override suspend fun updateNotificationState(userUid: String, type: String, status: String, ids: List<String>) =
            sessionCall(networkHandler) { service.updateNotificationState(userUid, type, status, ids.joinToString(",")) }
    }
}
