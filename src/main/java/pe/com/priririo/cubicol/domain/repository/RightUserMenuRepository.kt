/*
 * Declares how the right user menu of a user code is fetched, answering either a Failure or a
 * RightUserMenuMainEntity.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity

interface RightUserMenuRepository {
    suspend fun getRightUserMenu(userCode: String): Either<Failure, RightUserMenuMainEntity>
}
