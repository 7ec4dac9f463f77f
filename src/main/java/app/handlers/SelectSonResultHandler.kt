/*
 * Splits the child list request's Either result. The failure goes to SelectSonFailureHandler and
 * the success goes to SelectSonSuccessHandler, both bound to the same view model.
 */
package app.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.selectSon.SelectSonPrinEntity

class SelectSonResultHandler(private val viewModel: MainViewModel) : Function1<Either<Failure, SelectSonPrinEntity>, Unit> {
    override fun invoke(result: Either<Failure, SelectSonPrinEntity>) {
        result.either(SelectSonFailureHandler(viewModel), SelectSonSuccessHandler(viewModel))
    }
}
