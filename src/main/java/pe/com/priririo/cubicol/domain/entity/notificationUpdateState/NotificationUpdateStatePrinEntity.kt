package pe.com.priririo.cubicol.domain.entity.notificationUpdateState

/** The answer to a changed notification state. */
data class NotificationUpdateStatePrinEntity(val status: String?, val log: String?)
