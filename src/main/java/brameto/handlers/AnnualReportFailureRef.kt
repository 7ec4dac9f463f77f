package brameto.handlers

import pe.com.priririo.cubicol.domain.entity.Failure

/**
 * Delega el fallo al manejo base del ViewModel.
 */
class AnnualReportFailureRef(
    private val viewModel: QualificationViewModel
) : Function1<Failure, Unit> {

    /**
     * Loading is not hidden here; only the base failure handling runs.
     */
    override fun invoke(failure: Failure) {
        viewModel.handleUseCaseFailureFromBase(failure)
    }
}
