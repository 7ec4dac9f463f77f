package courier

/** The answer to sending a message. */
data class CourierSendResult(val status: String?, val log: String?)
