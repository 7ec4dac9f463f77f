/*
 * Drives the login screen. Creating the view model starts a login-config fetch. exchangeServerCode
 * posts the server auth code to a token URL kept in SecureStorage. When an id token comes back, it
 * builds login parameters from the stored credentials and device details and runs the login use
 * case. Failures go to the base failure handler; results go to loginSuccess, which publishes the
 * entity that loginResult maps.
 */
package app.login

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.files.ExchangeCallback
import app.login.mapping.LoginMapper
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.domain.usecase.configLogin.GetConfigLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import preferences.SecureStorage
import kotlinx.coroutines.Dispatchers
import com.google.android.gms.tasks.OnCompleteListener
import ui.listeners.ListenerDispatcher

/**
 * secureStorage and firebaseMessaging are nullable, and every call on them uses ?., so with null
 * those steps are skipped rather than failing.
 */
class LoginViewModel(private val loginUseCase: GetLoginUseCase,
                     private val mapper: LoginMapper,
                     internal val secureStorage: SecureStorage?,
                     getConfigLoginUseCase: GetConfigLoginUseCase,
                     private val firebaseMessaging: FirebaseMessaging?) : BaseViewModel<LoginNavigator>() {

    val loadingState = MutableLiveData<Boolean>()

    private val _successMessage = MutableLiveData<String>()
    val successMessage: LiveData<String>
        get() = _successMessage

    val errorState = MutableLiveData<String>()

    private val _navigationMessage = MutableLiveData<String>()
    val navigationMessage: LiveData<String>
        get() = _navigationMessage

    private val loginEntityState = MutableLiveData<LoginEntity>()

    /**
     * Each entity set on loginEntityState starts a fresh liveData block that runs the mapper on
     * the IO dispatcher, but only while loginResult has an active observer.
     */
    val loginResult = loginEntityState.switchMap {
        liveData(Dispatchers.IO) { emit(mapper.map(it)) }
    }

    private val _tokenState = MutableLiveData<String>()
    val tokenState: LiveData<String>
        get() = _tokenState

    private val _sessionState = MutableLiveData<String>()
    val sessionState: LiveData<String>
        get() = _sessionState

    private val _dialogState = MutableLiveData<String>()
    val dialogState: LiveData<String>
        get() = _dialogState

    /**
     * Marked internal rather than private, so code elsewhere in the module can post to it.
     */
    internal val _configState = MutableLiveData<String>()
    val configState: LiveData<String>
        get() = _configState

    val serverError = MutableLiveData<String>()

    val messageState = MutableLiveData<String>()

    val statusState = MutableLiveData<String>()

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    init {
        // Runs from the constructor, so the config request is already in flight before any
        // observer attaches to the states above.
        getConfigLoginUseCase.invoke(viewModelScope, Any(), ConfigLoginHandler(this))
    }

    private fun loginSuccess(loginEntity: LoginEntity) {
        showLoading(false)
        navigator?.resetUi()
        // Setting value rather than posting requires the main thread. The entity is published
        // before its status is checked, so failed logins still reach loginResult.
        loginEntityState.value = loginEntity
        // The comparison ignores case, so "SUCCESS" also matches. Any other status shows log, or
        // an empty string when log is null.
        if (loginEntity.status.equals("success", true)) {
            // A missing datosEntity or missing strings are saved as empty strings, overwriting
            // earlier values.
            secureStorage?.saveLevel(loginEntity.datosEntity?.levelString ?: "")
            secureStorage?.saveSecret(loginEntity.datosEntity?.secString ?: "")
            _successMessage.value = "Ingreso Correcto"
        } else {
            navigator?.showError(loginEntity.log ?: "")
        }
    }

    fun obtainToke() {
        viewModelScope.launch {
            // await suspends inside viewModelScope, so the wait is cancelled when the view model
            // is cleared.
            firebaseMessaging?.token?.addOnCompleteListener(ListenerDispatcher(1, this@LoginViewModel) as OnCompleteListener<String>)?.await()
        }
    }

    // Exchanges the Google server auth code for a token, then logs in with it.
    fun exchangeServerCode(context: Context, serverCode: String?) {
        // A null or empty code returns silently, with no request and no error shown.
        if (serverCode.isNullOrEmpty())
            return
        val formBody = FormBody.Builder()
            .add("grant_type", "authorization_code")
            .add("client_id", "YOUR_CLIENT_ID")
            .add("client_secret", "YOUR_CLIENT_SECRET")
            .add("redirect_uri", "")
            .add("code", serverCode)
            .build()
        val request = Request.Builder()
            .url(secureStorage?.googleTokenUrl.orEmpty())
            .method("POST", formBody)
            .build()
        // The first lambda passes error text to the navigator. The second receives the id token
        // returned by the exchange.
        OkHttpClient().newCall(request).enqueue(ExchangeCallback({ navigator?.showError(it) }) { idToken ->
            showLoadingBG(true)
            navigator?.resetUi()
            val user = secureStorage?.getUser() ?: ""
            val password = secureStorage?.getPassword() ?: ""

            var device = "Celular"
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Only PHONE_TYPE_NONE reports "Tablet"; any GSM, CDMA or SIP type keeps "Celular".
            if (manager.phoneType == TelephonyManager.PHONE_TYPE_NONE)
                device = "Tablet"

            var deviceType = "- -"
            // If reading the build field throws, the "- -" placeholder is sent instead.
            try {
                deviceType = Build.MANUFACTURER.toString()
            } catch (e: Exception) {
            }
            var deviceModel = "- -"
            try {
                deviceModel = Build.MODEL.toString()
            } catch (e: Exception) {
            }
            var deviceOS = "Android " + Build.VERSION.RELEASE

            // pushToken is null, so this login sends no messaging token even after obtainToke; the
            // exchanged id token travels in token.
            val params = GetLoginUseCase.Params(
                null,
                null,
                user = user,
                version = "3",
                pass = password,
                device = device,
                deviceBrand = deviceType,
                deviceModel = deviceModel,
                deviceOS = deviceOS,
                pushToken = null,
                token = idToken,
                clientId = "YOUR_CLIENT_ID"
            )
            // Left values go to handleUseCaseFailureFromBase and right values to loginSuccess,
            // which also turns the loading indicator off.
            loginUseCase.invoke(viewModelScope, params) { either: Either<Failure, LoginEntity> ->
                either.either(
                    fnL = ::handleUseCaseFailureFromBase,
                    fnR = ::loginSuccess
                )
            }
        })
    }

}
