package notification

/** The notification types with their state (estado: received or not). */
data class NotificationType(
    val status: String?,
    val log: String?,
    val datos: List<Type>?
) {
    data class Type(val codigo: String?, val nombre: String?, val estado: Boolean?)
}
