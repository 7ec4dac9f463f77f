package app.network

/** A child's grades; datos keeps the JSON as sent. */
data class QualificationModel(
    val status: String?,
    val log: String?,
    val datos: Any?
)
