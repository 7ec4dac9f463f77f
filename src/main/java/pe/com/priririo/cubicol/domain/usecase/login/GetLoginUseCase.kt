/*
 * Signs a user in by handing the whole parameter set, unchanged, to the login repository and
 * returning its result as is.
 */
package pe.com.priririo.cubicol.domain.usecase.login

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.domain.repository.LoginRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/**
 * login is the one argument a caller must give, though it may be null; every other field of Params
 * defaults to null, so a caller can leave out any of them.
 */
class GetLoginUseCase(private val repository: LoginRepository) : UseCase<LoginEntity, GetLoginUseCase.Params>() {
    /** A sign-in with the user's login and password, or with a Google id token. */
    data class Params(
        val login: String?,
        val userId: String? = null,
        val user: String? = null,
        val version: String? = null,
        val pass: String? = null,
        val device: String? = null,
        val deviceBrand: String? = null,
        val deviceModel: String? = null,
        val deviceOS: String? = null,
        val pushToken: String? = null,
        val token: String? = null,
        val clientId: String? = null
    )

    /**
     * One Params object carries both kinds of sign-in, so this call stays the same whichever
     * fields are set.
     */
    override suspend fun run(params: Params): Either<Failure, LoginEntity> = repository.login(params)
}
