/*
 * Declares a class whose two constructor arguments are plain parameters, not stored properties.
 */
package loginWebView

import pe.com.priririo.cubicol.domain.usecase.loginWebView.GetLoginWebViewUseCase
import preferences.SecureStorage

class LoginWebViewModel(useCase: GetLoginWebViewUseCase, secure: SecureStorage)
