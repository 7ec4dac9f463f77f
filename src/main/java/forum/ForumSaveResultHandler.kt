package forum

import pe.com.priririo.cubicol.domain.entity.Either

/**
 * Routes each save result to exactly one handler: failure to the failure handler, success to the
 * success handler.
 */
class ForumSaveResultHandler(private val viewModel: ForumViewModel) : (Either) -> Unit {

    override fun invoke(result: Either) {
        result.either(
            ForumEitherFailureHandler(viewModel),
            ForumEitherSuccessHandler(viewModel)
        )
    }
}
