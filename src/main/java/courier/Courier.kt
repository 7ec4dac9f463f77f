package courier

/** A message read from the mailbox; datos keeps the JSON as sent. */
data class Courier(
    val status: String?,
    val log: String?,
    val datos: Any?
)
