/*
 * Creates a LoginPresenter from the LoginEndPoints and LoginRepository resolved in the calling
 * scope, passed in that order; resolution fails if either has no registration.
 */
package app.di

import app.network.endpoints.LoginEndPoints
import pe.com.priririo.cubicol.domain.repository.LoginRepository
import org.koin.core.scope.Scope
import presenter.LoginPresenter
import org.koin.core.parameter.DefinitionParameters

object LoginPresenterDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val loginServiceEndPoints = scope.get<LoginEndPoints>()
        val loginRepository = scope.get<LoginRepository>()
        return LoginPresenter(loginServiceEndPoints, loginRepository)
    }
}
