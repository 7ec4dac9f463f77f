package pe.com.priririo.cubicol.features.ui.splash

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import databinding.SplashActivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseActivity
import pe.com.priririo.cubicol.features.ui.login.LoginActivity
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.colegiomarianosantos.R
import splash.SplashBackgroundHandler
import splash.SplashNavigator
import splash.SplashViewModel
import ui.listeners.ListenerDispatcher

/**
 * The launcher: asks for the notification permission, then the app's token and the school's
 * session, and after the splash delay goes to the main screen when a user is signed in, else to
 * sign-in.
 */
class SplashActivity : BaseActivity<SplashActivityBinding, SplashViewModel>(), SplashNavigator {
    override val myViewModel: SplashViewModel by viewModel()
    override val getBindingVariable = 94
    override val getLayoutId = R.layout.splash

    // Whatever the answer, the token is asked for next.
    private val permission = registerForActivityResult(ActivityResultContracts.RequestPermission(), ListenerDispatcher(0, this) as ActivityResultCallback<Boolean>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myViewModel.navigator = this
        myViewModel.splashColor.observe(this, SplashBackgroundHandler(this)::invoke)
        myViewModel.startSplashDelay()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permission.launch(Manifest.permission.POST_NOTIFICATIONS)
        else myViewModel.getToken()
    }

    override fun navigateToHome() {
        myViewModel.splashFinished.observe(this) { finished ->
            if (finished) {
                val next = if (myViewModel.secure.isLoggedIn) MainActivity::class.java else LoginActivity::class.java
                startActivity(Intent(this, next))
                finish()
            }
        }
    }

    override fun showError(message: String) {
        viewDataBinding.message.text = message
    }

    override fun validateExpired() {}
}
