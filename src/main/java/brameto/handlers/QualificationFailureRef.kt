package brameto.handlers

import pe.com.priririo.cubicol.domain.entity.Failure

/**
 * Delega el fallo al manejo base del ViewModel.
 */
class QualificationFailureRef(
    private val viewModel: QualificationViewModel
) : Function1<Failure, Unit> {

    /**
     * Loading is not hidden here, unlike in QualificationSuccessRef.
     */
    override fun invoke(failure: Failure) {
        viewModel.handleUseCaseFailureFromBase(failure)
    }
}
