/*
 * Declares a sign-in that answers the raw OkHttp ResponseBody instead of a parsed entity. Whoever
 * reads that body must close it.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.usecase.loginWebView.GetLoginWebViewUseCase

interface LoginWebViewRepository {
    suspend fun login(params: GetLoginWebViewUseCase.Params): Either<Failure, ResponseBody>
}
