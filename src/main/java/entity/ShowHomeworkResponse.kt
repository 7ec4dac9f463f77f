package entity

/** A homework publication; datos keeps the JSON as sent. */
data class ShowHomeworkResponse(
    val status: String?,
    val log: String?,
    val datos: Any?
)
