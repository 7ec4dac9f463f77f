/*
 * Declares the service module presenter, built from its endpoints and its repository.
 */
package presenter

import app.network.endpoints.ServiceModuleOne
import repository.ServiceModuleRepository

class ServiceModulePresenter(endPoints: ServiceModuleOne, repository: ServiceModuleRepository)
