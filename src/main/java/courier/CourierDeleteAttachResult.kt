/*
 * Holds a server answer's status and log text, either possibly null.
 */
package courier

data class CourierDeleteAttachResult(
    val status: String?,
    val log: String?
)
