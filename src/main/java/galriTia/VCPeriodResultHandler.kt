/*
 * Routes the period use case result into the view model. A failure goes to base failure handling.
 * A success hides loading and posts the entity to vcPeriodLiveData, whose switchMap maps its
 * periods.
 */
package galriTia

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.dorneTec.VCPeriodPrinEntity

class VCPeriodResultHandler(private val viewModel: GalriTiaViewModel) : (Either<Failure, VCPeriodPrinEntity>) -> Unit {
    override fun invoke(result: Either<Failure, VCPeriodPrinEntity>) {
        result.either(
            { failure -> viewModel.handleUseCaseFailureFromBase(failure) },
            { entity ->
                viewModel.showLoading(false)
                viewModel.vcPeriodLiveData.value = entity
            }
        )
    }
}
