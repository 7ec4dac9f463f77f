/*
 * Creates a LoginWebViewModel from two dependencies fetched from the Koin scope on each call,
 * ignoring the definition parameters.
 */
package app.di2

import loginWebView.LoginWebViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.domain.usecase.loginWebView.GetLoginWebViewUseCase
import preferences.SecureStorage

object LoginWebViewModelDefinition : (Scope, DefinitionParameters) -> LoginWebViewModel {
    /**
     * Each call builds a fresh instance, with no caching here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginWebViewModel =
        LoginWebViewModel(
            scope.get<GetLoginWebViewUseCase>(),
            scope.get<SecureStorage>()
        )
}
