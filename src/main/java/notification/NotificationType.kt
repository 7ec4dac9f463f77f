package notification

/** The notification types with their state; datos keeps the JSON as sent. */
data class NotificationType(
    val status: String?,
    val log: String?,
    val datos: Any?
)
