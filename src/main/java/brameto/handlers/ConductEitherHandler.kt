/*
 * Routes the annual conduct outcome to QualificationViewModel. A Failure is passed to the view
 * model's base failure handling. A conduct entity turns loading off before it is stored in
 * conductData.
 */
package brameto.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.conductYear.ConductAnnualPrinEntity

/**
 * Envía al ViewModel el resultado de la conducta anual.
 */
class ConductEitherHandler(
    private val viewModel: QualificationViewModel
) : Function1<Either<Failure, ConductAnnualPrinEntity>, Unit> {

    override fun invoke(either: Either<Failure, ConductAnnualPrinEntity>) {
        // The lambdas follow the Either sides: the Failure handler comes first and the
        // ConductAnnualPrinEntity handler second.
        either.either(
            { failure: Failure ->
                viewModel.handleUseCaseFailureFromBase(failure)
            },
            { entity: ConductAnnualPrinEntity ->
                viewModel.showLoading(false)
                viewModel.conductData.value = entity
            }
        )
    }
}
