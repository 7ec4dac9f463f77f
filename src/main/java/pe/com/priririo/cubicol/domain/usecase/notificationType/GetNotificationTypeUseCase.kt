/*
 * Fetches the notification kinds for one user by passing the user uid and the token to the
 * notification repository, returning its result unchanged.
 */
package pe.com.priririo.cubicol.domain.usecase.notificationType

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.notificationType.NotificationTypePrinEntity
import pe.com.priririo.cubicol.domain.repository.NotificationTypeRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The kinds of notification with whether the user receives each. */
class GetNotificationTypeUseCase(private val repository: NotificationTypeRepository) : UseCase<NotificationTypePrinEntity, GetNotificationTypeUseCase.Params>() {
    /**
     * Both fields are required and are passed together, uid first and token second, to the
     * repository.
     */
    data class Params(val userUid: String, val token: String)
    override suspend fun run(params: GetNotificationTypeUseCase.Params): Either<Failure, NotificationTypePrinEntity> = repository.getNotificationType(params.userUid, params.token)
}
