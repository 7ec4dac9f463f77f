package pe.com.priririo.cubicol.domain.entity.notificationType

/** The kinds of notification, each with whether the user receives it. */
data class NotificationTypePrinEntity(val status: String?, val log: String?, val datos: List<NotificationTypeEntity>?) {
    data class NotificationTypeEntity(val codigo: String?, val nombre: String?, val estado: Boolean?)
}
