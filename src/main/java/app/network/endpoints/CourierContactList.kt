package app.network.endpoints

/** The contacts mail may be sent to; datos keeps the JSON as sent. */
data class CourierContactList(
    val status: String?,
    val log: String?,
    val datos: Any?
)
