package app.di

import app.network.endpoints.LoginEndPoints
import login.LoginRepository
import org.koin.core.scope.Scope
import presenter.LoginPresenter

object LoginPresenterDefinition : Function2<Scope, zc.a_2, Any> {
    override fun invoke(scope: Scope, parameters: zc.a_2): Any {
        val loginServiceEndPoints = scope.get<LoginEndPoints>()
        val loginRepository = scope.get<LoginRepository>()
        // Resolution fails here unless the endpoints and the repository are both declared in Koin.
        return LoginPresenter(loginServiceEndPoints, loginRepository)
    }
}
