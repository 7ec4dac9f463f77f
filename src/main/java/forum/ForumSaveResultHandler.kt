/*
 * Routes a save result's failure to ForumEitherFailureHandler and its success to
 * ForumEitherSuccessHandler.
 */
package forum

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity

class ForumSaveResultHandler(private val viewModel: ForumViewModel) : (Either<Failure, MakeHomeworkPrinEntity>) -> Unit {

    /**
     * New handlers are built for each result, all bound to the same view model.
     */
    override fun invoke(result: Either<Failure, MakeHomeworkPrinEntity>) {
        result.either(
            ForumEitherFailureHandler(viewModel),
            ForumEitherSuccessHandler(viewModel)
        )
    }
}
