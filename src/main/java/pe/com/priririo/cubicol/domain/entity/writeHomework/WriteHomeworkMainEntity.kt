package pe.com.priririo.cubicol.domain.entity.writeHomework

/** The answer to a homework text sent: flgRespuesta is true when the server awaits more. */
data class WriteHomeworkMainEntity(val status: String?, val log: String?, val datos: WriteHomeworkEntity?) {
    data class WriteHomeworkEntity(val flgRespuesta: Boolean?)
}
