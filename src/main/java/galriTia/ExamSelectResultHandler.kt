/*
 * Routes the exam-selection use case result into the view model. A failure goes to base failure
 * handling. A success hides loading and posts the entity to examSelectLiveData, which triggers its
 * mapping.
 */
package galriTia

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaSelectMainEntity

class ExamSelectResultHandler(private val viewModel: GalriTiaViewModel) : (Either<Failure, GalriTiaSelectMainEntity>) -> Unit {
    override fun invoke(result: Either<Failure, GalriTiaSelectMainEntity>) {
        result.either(
            { failure -> viewModel.handleUseCaseFailureFromBase(failure) },
            { entity ->
                viewModel.showLoading(false)
                viewModel.examSelectLiveData.value = entity
            }
        )
    }
}
