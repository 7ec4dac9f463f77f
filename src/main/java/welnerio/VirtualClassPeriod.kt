package welnerio

/** The periods of the virtual classroom; datos keeps the JSON as sent. */
data class VirtualClassPeriod(
    val status: String?,
    val log: String?,
    val datos: Any?
)
