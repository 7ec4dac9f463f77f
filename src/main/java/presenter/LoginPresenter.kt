/*
 * Declares the login presenter, built from login endpoints and a login repository.
 */
package presenter

import app.network.endpoints.LoginEndPoints
import pe.com.priririo.cubicol.domain.repository.LoginRepository

class LoginPresenter(endPoints: LoginEndPoints, repository: LoginRepository)
