/*
 * Holds the server's status and log for an edited homework.
 */
package pe.com.priririo.cubicol.domain.entity.editHomework

data class EditHomeworkMainEntity(val status: String?, val log: String?)
