package repository

import app.network.endpoints.LoginWebViewEndPoints
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.loginWebView.GetLoginWebViewUseCase

/**
 * Signs in to the school's web pages, at the school's web-login address unless the caller names
 * another; the session cookie of the answer is kept by AuthInterceptor.
 */
class LoginWebViewRepository(private val endPoints: LoginWebViewEndPoints) :
    pe.com.priririo.cubicol.domain.repository.LoginWebViewRepository {
    override suspend fun login(params: GetLoginWebViewUseCase.Params): Either<Failure, ResponseBody> =
        endPoints.getLogin(params.url ?: "webview/login", params.schoolCode, params.userCode, params.user, params.token)
}
