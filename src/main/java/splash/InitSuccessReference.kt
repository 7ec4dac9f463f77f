/*
 * Applies a started session: it publishes the saved school id and escudo, then either navigates
 * home or shows an error.
 */
package splash

import pe.com.priririo.cubicol.domain.entity.init.InitSessionEntity

class InitSuccessReference(private val receiver: SplashViewModel) : (InitSessionEntity) -> Unit {

    override fun invoke(initSession: InitSessionEntity) {
        receiver.schoolIdLiveData.value = receiver.secure.savedSchoolId
        receiver.escudoLiveData.value = initSession.client?.escudo ?: ""

        // Only the exact status "success" counts; with any other status, a null log falls back to
        // the fixed message.
        val isSuccess = initSession.status == "success"
        val navigator = receiver.navigator

        if (isSuccess) {
            navigator?.navigateToHome()
        } else {
            navigator?.showError(
                initSession.log ?: "Identificador de colegio no valido"
            )
        }
    }
}
