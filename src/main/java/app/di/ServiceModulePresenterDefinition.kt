/*
 * Creates a ServiceModulePresenter from the ServiceModuleOne endpoints and the
 * ServiceModuleRepository resolved in the calling scope, in that argument order; a missing
 * registration for either makes resolution fail.
 */
package app.di

import app.network.endpoints.ServiceModuleOne
import org.koin.core.scope.Scope
import presenter.ServiceModulePresenter
import repository.ServiceModuleRepository
import org.koin.core.parameter.DefinitionParameters

object ServiceModulePresenterDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val endpointsImpl = scope.get<ServiceModuleOne>()
        val serviceModuleRepository = scope.get<ServiceModuleRepository>()
        return ServiceModulePresenter(endpointsImpl, serviceModuleRepository)
    }
}
