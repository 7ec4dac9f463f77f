package splash

import pe.com.priririo.cubicol.domain.entity.Either

class InitResultHandler(private val viewModel: SplashViewModel) : (pe.com.priririo.cubicol.domain.entity.Either) -> Unit {

    /**
     * Failure goes to InitFailureReference, and success to InitSuccessReference.
     */
    override fun invoke(result: Either) {
        result.either(
            InitFailureReference(viewModel),
            InitSuccessReference(viewModel)
        )
    }
}
