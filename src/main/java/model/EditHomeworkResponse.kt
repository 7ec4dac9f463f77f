/*
 * Models a homework edit answer that holds only a nullable status and log.
 */
package model

data class EditHomeworkResponse(
    val status: String?,
    val log: String?
)
