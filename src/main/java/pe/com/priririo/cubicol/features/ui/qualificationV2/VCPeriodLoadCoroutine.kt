package pe.com.priririo.cubicol.features.ui.qualificationV2

import pe.com.priririo.cubicol.domain.entity.dorneTec.VCPeriodPrinEntity
import qualification.QualificationViewModel

// Maps the entity's periods and emits them as a loaded event.
class VCPeriodLoadCoroutine(
    private val viewModel: QualificationViewModel,
    private val entity: VCPeriodPrinEntity
) {
    /**
     * A null datos or periodos passes null to the mapper, and the event carries whatever it
     * returns.
     */
    suspend operator fun invoke() {
        viewModel.periodsFlow.emit(
            QualificationEvent.OnPeriodIsLoad(
                viewModel.mapperPeriod.mapPeriods(entity.datos?.periodos)
            )
        )
    }
}
