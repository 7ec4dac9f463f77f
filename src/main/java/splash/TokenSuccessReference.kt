package splash

import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.entity.token.TokenEntity
import pe.com.priririo.cubicol.domain.usecase.initSesion.GetInitSessionUseCase

class TokenSuccessReference(private val receiver: SplashViewModel) : (TokenEntity) -> Unit {

    /**
     * A successful token result chains straight into the init-session request for the saved
     * school (the app's own on the first start), and InitResultHandler receives that result.
     */
    override fun invoke(token: TokenEntity) {
        receiver.getInitSessionUseCase(receiver.viewModelScope, GetInitSessionUseCase.Params(
                    receiver.secure.getSchoolId().ifEmpty { "200902" }),InitResultHandler(receiver)
        )
    }
}
