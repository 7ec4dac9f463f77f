/*
 * Declares two calls, both keyed by a user uid and a token: one reads the user's notification
 * types and one changes the state of notifications. Each answers either a Failure or its own
 * entity.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.notificationType.NotificationTypePrinEntity
import pe.com.priririo.cubicol.domain.entity.notificationUpdateState.NotificationUpdateStatePrinEntity

interface NotificationTypeRepository {
    suspend fun getNotificationType(userUid: String, token: String): Either<Failure, NotificationTypePrinEntity>

    /**
     * Takes a whole list of ids, so one call can carry the state change for several notifications.
     * type and status are plain strings, so their order in a call must match this signature.
     */
    suspend fun updateNotificationState(userUid: String, token: String, type: String, status: String, ids: List<String>): Either<Failure, NotificationUpdateStatePrinEntity>
}
