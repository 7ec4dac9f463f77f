package brameto.handlers

import pe.com.priririo.cubicol.domain.entity.qualification2.QualificationPrinEntity

/**
 * Publica las calificaciones recibidas y el periodo que traen.
 */
class QualificationSuccessRef(
    private val viewModel: QualificationViewModel
) : Function1<QualificationPrinEntity, Unit> {

    override fun invoke(entity: QualificationPrinEntity) {
        // Loading is hidden before either value is published.
        viewModel.showLoading(false)
        viewModel.qualificationData.value = entity
        // A null numPeriod makes selectedIndexLive receive null.
        val indiceBimestre = entity.numPeriod?.toInt()
        viewModel.selectedIndexLive.value = indiceBimestre
    }
}
