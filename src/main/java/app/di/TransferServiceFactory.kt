/*
 * Koin definition function that resolves EndPointsW0 from the scope and wraps it in a new
 * TransferService, leaving the passed parameters unused.
 */
package app.di

import app.network.endpoints.EndPointsW0
import app.service.TransferService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TransferServiceFactory : (Scope, DefinitionParameters) -> TransferService {
    override fun invoke(scope: Scope, params: DefinitionParameters): TransferService {
        val impl = scope.get<EndPointsW0>()
        return TransferService(impl)
    }
}
