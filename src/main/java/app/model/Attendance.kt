package app.model

/** A student's attendance; datos keeps the JSON as sent. */
data class Attendance(
    val status: String?,
    val log: String?,
    val datos: Any?
)
