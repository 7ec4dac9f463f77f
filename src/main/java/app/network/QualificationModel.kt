package app.network

import pe.com.priririo.cubicol.domain.entity.qualification2.QualificationPrinEntity

/** A child's grades: the current period's number and the grades by category. */
data class QualificationModel(
    val status: String?,
    val log: String?,
    val numperiodo: String?,
    val notas: List<QualificationPrinEntity.Category>?
)
