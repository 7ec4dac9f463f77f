package app.handlers

import pe.com.priririo.cubicol.domain.entity.Either

internal  class EitherResultHandler2(private val viewModel: MainViewModel) : (Either<*, *>) -> Unit {

    override fun invoke(p1: Either<*, *>) {
        // Hands p1 to one of the two references, depending on its side.
        p1.either(
            FailureCallbackReference(viewModel),
            MenuRightReference(viewModel))
    }
}
