/*
 * Reads notification types through one endpoint set and updates notification states through the
 * student record endpoints, so the two calls share no state.
 */
package repository

import app.network.endpoints.INotificationTypeEndPoints
import app.network.endpoints.StudentRecordEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.notificationType.NotificationTypePrinEntity
import pe.com.priririo.cubicol.domain.entity.notificationUpdateState.NotificationUpdateStatePrinEntity

/**
 * Each notification type keeps codigo, nombre and estado. A reply without datos gives a null list
 * rather than an empty one.
 */
class NotificationTypeRepository(private val endPoints: INotificationTypeEndPoints, private val records: StudentRecordEndPoints) :
    pe.com.priririo.cubicol.domain.repository.NotificationTypeRepository {
    /** The session token is the access token; the user's id goes as the refresh token, with no refresh asked. */
    override suspend fun getNotificationType(userUid: String, token: String): Either<Failure, NotificationTypePrinEntity> =
        when (val result = endPoints.getNotificationType(token, userUid, "0")) {
            is Either.Left -> result
            is Either.Right -> Either.Right(NotificationTypePrinEntity(result.b.status, result.b.log,
                result.b.datos?.map { NotificationTypePrinEntity.NotificationTypeEntity(it.codigo, it.nombre, it.estado) }))
        }

    /**
     * Passes userUid, type, status and ids to the student record endpoints and returns their
     * result unchanged.
     */
    override suspend fun updateNotificationState(userUid: String, token: String, type: String, status: String, ids: List<String>) =
        records.updateNotificationState(userUid, type, status, ids)
}
