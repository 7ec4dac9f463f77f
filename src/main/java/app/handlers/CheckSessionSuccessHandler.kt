/*
 * Handles a successful session check: it hides loading, then either ends the loading flow or
 * renews the token with the stored user and password.
 */
package app.handlers

import extensions.Extensions
import pe.com.priririo.cubicol.domain.entity.configLogin.ConfigLoginMainEntity
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase

// CheckSession Use Case result handler
class CheckSessionSuccessHandler(private val viewModel: MainViewModel) : Function1<ConfigLoginMainEntity, kotlin.Unit> {
    override fun invoke(p: ConfigLoginMainEntity) {
        viewModel.showLoading(false)
        val datos = p.datos
        if (datos != null) {
            // Only an explicit false stops here, so both true and null take the renew path. Null
            // datos only hides loading.
            if (datos.flgRevalidaToken == false) {
                viewModel.loadingFlow.value = false
            } else {
                println("#### EXEC RENEW TOKEN USE CASE")
                // Loading is shown again while renewal runs, and UpdateTokenSuccessHandler hides
                // it on success.
                viewModel.showLoading(true)
                val secure = viewModel.secureStorage
                val params = GetLoginUseCase.Params(
                    secure.getUser(), pass = secure.getPassword()
                )
                viewModel.renewTokenUseCase(Extensions.viewModelScope(viewModel), params, UpdateTokenEitherHandler(viewModel))
            }
        }
    }
}
