package app.di

import app.network.endpoints.ServiceModuleOne
import org.koin.core.scope.Scope
import presenter.ServiceModulePresenter
import repository.ServiceModuleRepository

object ServiceModulePresenterDefinition : Function2<Scope, zc.a_2, Any> {
    override fun invoke(scope: Scope, parameters: zc.a_2): Any {
        // ServiceModuleOne must be registered in Koin, and the lookup throws if it is not.
        val endpointsImpl = scope.get<ServiceModuleOne>()
        val serviceModuleRepository = scope.get<ServiceModuleRepository>()
        return ServiceModulePresenter(endpointsImpl, serviceModuleRepository)
    }
}
