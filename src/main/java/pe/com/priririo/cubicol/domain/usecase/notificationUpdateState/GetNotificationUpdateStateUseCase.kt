/*
 * Changes whether users receive one kind of notification: the uid, token, kind, status and target
 * ids go in that order to the notification repository, and its result is returned as is.
 */
package pe.com.priririo.cubicol.domain.usecase.notificationUpdateState

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.notificationUpdateState.NotificationUpdateStatePrinEntity
import pe.com.priririo.cubicol.domain.repository.NotificationTypeRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Turns a kind of notification on (status "1") or off ("0") for the users in ids. */
class GetNotificationUpdateStateUseCase(private val repository: NotificationTypeRepository) : UseCase<NotificationUpdateStatePrinEntity, GetNotificationUpdateStateUseCase.Params>() {
    /**
     * status and type are plain strings that are not checked here, so any value reaches the
     * repository; ids may list several users at once.
     */
    data class Params(val userUid: String, val token: String, val type: String, val status: String, val ids: ArrayList<String>)
    override suspend fun run(params: GetNotificationUpdateStateUseCase.Params): Either<Failure, NotificationUpdateStatePrinEntity> = repository.updateNotificationState(params.userUid, params.token, params.type, params.status, params.ids)
}
