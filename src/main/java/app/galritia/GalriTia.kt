package app.galritia

/** The exams of a period; datos keeps the JSON as sent. */
data class GalriTia(
    val status: String?,
    val log: String?,
    val datos: Any?
)
