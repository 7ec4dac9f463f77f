/*
 * Declares sign-in using GetLoginUseCase's Params, answering either a Failure or a LoginEntity.
 * Taking that Params type ties this contract to the use case.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase

interface LoginRepository {
    suspend fun login(params: GetLoginUseCase.Params): Either<Failure, LoginEntity>
}
