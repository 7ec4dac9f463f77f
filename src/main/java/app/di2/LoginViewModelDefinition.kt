/*
 * Builds a LoginViewModel by resolving all five constructor dependencies from the given Koin scope
 * each time it is invoked; the supplied parameters go unused.
 */
package app.di2

import app.login.LoginViewModel
import app.login.mapping.LoginMapper
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.domain.usecase.configLogin.GetConfigLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase
import preferences.SecureStorage

object LoginViewModelDefinition : (Scope, DefinitionParameters) -> LoginViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel {

        // Dependencies are resolved in argument order, and any type without a binding in the scope
        // makes get throw.
        return LoginViewModel(
            scope.get<GetLoginUseCase>(),
            scope.get<LoginMapper>(),
            scope.get<SecureStorage>(),
            scope.get<GetConfigLoginUseCase>(),
            scope.get<FirebaseMessaging>()
        )
    }
}
