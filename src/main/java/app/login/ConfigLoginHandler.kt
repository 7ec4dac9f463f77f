/*
 * Turns the sign-in configuration result into the login view model's state. A failure goes to the
 * base failure handling, and a success sets the config state to the string "true" or "false".
 */
package app.login

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.configLogin.ConfigLoginMainEntity

/**
 * The sign-in configuration: configState tells whether Google sign-in is offered ("true").
 */
class ConfigLoginHandler(private val viewModel: LoginViewModel) : (Either<Failure, ConfigLoginMainEntity>) -> Unit {
    override fun invoke(result: Either<Failure, ConfigLoginMainEntity>) {
        // A null datos and a null flgLoginGoogle both give "false"; only an explicit true gives
        // "true".
        result.either(viewModel::handleUseCaseFailureFromBase) { config ->
            viewModel._configState.value = (config.datos?.flgLoginGoogle == true).toString()
        }
    }
}
