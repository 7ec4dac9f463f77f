/*
 * Fetches the menu entries for one user code from RightUserMenuRepository; the result is returned
 * exactly as the repository gives it.
 */
package pe.com.priririo.cubicol.domain.usecase.rightUserMenu

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity
import pe.com.priririo.cubicol.domain.repository.RightUserMenuRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetRightUserMenuUseCase(private val repository: RightUserMenuRepository) :
    UseCase<RightUserMenuMainEntity, GetRightUserMenuUseCase.Params>() {
    /**
     * userCode is required and passed on without checks.
     */
    data class Params(val userCode: String)

    override suspend fun run(params: Params): Either<Failure, RightUserMenuMainEntity> =
        repository.getRightUserMenu(params.userCode)
}
