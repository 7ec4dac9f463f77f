package pe.com.priririo.cubicol.domain.usecase.loginWebView

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.repository.LoginWebViewRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Signs the user in to the school's web pages; the session cookie is kept on the device. */
class GetLoginWebViewUseCase(private val repository: LoginWebViewRepository) :
    UseCase<ResponseBody, GetLoginWebViewUseCase.Params>() {
    /** The school, the user and the session token; url is the web-login address, or null for the school's own. */
    data class Params(
        val schoolCode: String?,
        val userCode: String?,
        val user: String?,
        val token: String?,
        val url: String?
    )

    override suspend fun run(params: Params): Either<Failure, ResponseBody> = repository.login(params)
}
