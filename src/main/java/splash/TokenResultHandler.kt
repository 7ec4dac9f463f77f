package splash

import pe.com.priririo.cubicol.domain.entity.Either

class TokenResultHandler(private val viewModel: SplashViewModel) : (pe.com.priririo.cubicol.domain.entity.Either) -> Unit {

    /**
     * Failure goes to TokenFailureReference, and success to TokenSuccessReference, which starts
     * init.
     */
    override fun invoke(result: Either) {
        result.either(
            TokenFailureReference(viewModel),
            TokenSuccessReference(viewModel)
        )
    }
}
