package pe.com.priririo.cubicol.features.ui.qualificationV2

import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationMainEntity
import qualification.QualificationViewModel

// Emits the web page of the grades, when the answer has one.
class DownloadQualificationCoroutine(
    private val viewModel: QualificationViewModel,
    private val entity: DownloadQualificationMainEntity
) {
    suspend operator fun invoke() {
        entity.datos?.url?.let { viewModel.periodsFlow.emit(QualificationEvent.OnUrlToWebIsLoad(it)) }
    }
}
