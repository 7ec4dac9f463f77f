/*
 * Runs the sign-in screen with LoginViewModel. A token request starts in onCreate, and configState
 * shows the Google button only for the exact text "true". A tap disables the button until resetUi
 * or showError enables it again. A success message marks the session in secure storage, opens
 * MainActivity and finishes this activity, so back does not return here.
 */
package pe.com.priririo.cubicol.features.ui.login

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import app.login.LoginNavigator
import app.login.LoginViewModel
import databinding.LoginBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseActivity
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.colegiomarianosantos.R
import preferences.SecureStorage
import signin.GoogleSignIn

/**
 * Sign-in with Google when the school offers it: the server auth code of the device's account is
 * exchanged for an id token, with which the backend signs the user in.
 */
class LoginActivity : BaseActivity<LoginBinding, LoginViewModel>(), LoginNavigator {
    override val myViewModel: LoginViewModel by viewModel()
    override val getBindingVariable = 94
    override val getLayoutId = R.layout.login
    private val secure: SecureStorage by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myViewModel.navigator = this
        myViewModel.obtainToke()
        myViewModel.configState.observe(this) { viewDataBinding.googleSignIn.isVisible = it == "true" }
        myViewModel.loginResult.observe(this) { login ->
            viewDataBinding.sons.text = login.datos?.sons.orEmpty().joinToString("\n") { it.nomcomp.orEmpty() }
        }
        myViewModel.successMessage.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            secure.markLoggedIn()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        viewDataBinding.googleSignIn.setOnClickListener {
            // Disabled at once so a second tap cannot start another exchange; when there is no
            // account, showError enables it again.
            viewDataBinding.googleSignIn.isEnabled = false
            val code = GoogleSignIn.serverAuthCode(this)
            if (code == null) showError("No hay una cuenta de Google en el dispositivo")
            else myViewModel.exchangeServerCode(this, code)
        }
    }

    override fun resetUi() {
        viewDataBinding.googleSignIn.isEnabled = true
        viewDataBinding.message.text = ""
    }

    override fun showError(message: String) {
        resetUi()
        viewDataBinding.message.text = message
    }

    override fun validateExpired() {}
}
