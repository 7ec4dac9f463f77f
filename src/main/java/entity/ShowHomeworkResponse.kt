package entity

import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkDataEntity

/** A homework publication as the server sends it. */
data class ShowHomeworkResponse(
    val status: String?,
    val log: String?,
    val datos: ShowHomeworkDataEntity?
)
