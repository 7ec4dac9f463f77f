package app.handlers

import okhttp3.ResponseBody

internal class LoginWebViewSuccessHandler(private val viewModel: MainViewModel)
: (ResponseBody) -> Unit {
    /**
     * The body p1 is never read, so a stored cookie means nothing happens.
     */
    override fun invoke(p1: ResponseBody) {
        // Nothing stored yet: start the login web view
        when (viewModel.secureStorage.getCookie().isEmpty()) {
            true -> viewModel.executeLoginWebViewUseCase()
            else -> Unit
        }
    }
}
