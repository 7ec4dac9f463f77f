package splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pe.com.priririo.cubicol.domain.usecase.initSesion.GetInitSessionUseCase
import pe.com.priririo.cubicol.domain.usecase.room.GetDeletePushDataUseCase
import pe.com.priririo.cubicol.domain.usecase.token.GetTokenUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import preferences.SecureStorage

/**
 * Runs the splash sequence: a token request, then an init-session request, with outcomes exposed
 * through the LiveData fields below.
 */
class SplashViewModel(
    val getTokenUseCase: GetTokenUseCase,
    deletePushUseCase: GetDeletePushDataUseCase,
    val getInitSessionUseCase: GetInitSessionUseCase,
    val secure : SecureStorage
) : BaseViewModel<SplashNavigator>() {

    /**
     * Set from the saved school id only after an init-session success.
     */
    val schoolIdLiveData = MutableLiveData<String>()
    val escudoLiveData = MutableLiveData<String>()
    val splashFinished = MutableLiveData<Boolean>()


    /** The school's colour, once its session has started and stored one. */
    val splashColor: LiveData<String> = escudoLiveData.switchMap {
        liveData { secure.getPrimaryBackgroundColor().takeIf { it.isNotEmpty() }?.let { emit(it) } }
    }

    /** Asks for the app's token; the school's session is started after it. */
    fun getToken() {
        getTokenUseCase(viewModelScope, GetTokenUseCase.Params("android"), TokenResultHandler(this))
    }

    /** Keeps the splash up for its delay; then splashFinished becomes true. */
    fun startSplashDelay() {
        viewModelScope.launch { splashDelay(this@SplashViewModel) }
    }
}
