package courier

/** The answer to moving messages to another folder. */
data class CourierMoveResult(val status: String?, val log: String?)
