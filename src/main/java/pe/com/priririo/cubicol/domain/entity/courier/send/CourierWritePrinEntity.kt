package pe.com.priririo.cubicol.domain.entity.courier.send

import pe.com.priririo.cubicol.domain.entity.courier.read.CourierAttachEntity

/** The start of a new message, reply or forward: subject, quoted text, recipients, attachments. */
data class CourierWritePrinEntity(
    val status: String?,
    val log: String?,
    val asunto: String?,
    val mensaje: String?,
    val para: List<CourierUserEntity>?,
    val cc: List<CourierUserEntity>?,
    val cco: List<CourierUserEntity>?,
    val adjuntos: List<CourierAttachEntity>?
)
