/*
 * Declares the mapping of a LoginEntity into a LoginModel.
 */
package app.login.mapping

import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.model.LoginModel

interface LoginMapper {
    fun map(loginEntity: LoginEntity): LoginModel
}
