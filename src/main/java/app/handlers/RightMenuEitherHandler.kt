/*
 * Routes a right user menu result through its either call, with a failure handler first and a
 * success handler second.
 */
package app.handlers

import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.Either

internal  class RightMenuEitherHandler(private val viewModel: MainViewModel) : (Either<Failure, RightUserMenuMainEntity>) -> Unit {

    override fun invoke(p1: Either<Failure, RightUserMenuMainEntity>) {
        // Both handlers are built fresh on each call around the same view model.
        p1.either(
            RightMenuFailureHandler(viewModel),
            RightMenuSuccessHandler(viewModel))
    }
}
