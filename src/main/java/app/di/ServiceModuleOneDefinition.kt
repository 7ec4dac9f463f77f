/*
 * Koin definition object that builds ServiceOneImpl from the Retrofit qualified "SERVICE" and an
 * unqualified NetworkHandler; the parameters are ignored.
 */
package app.di

import app.network.endpoints.ServiceModuleOne
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler
import retrofit2.Retrofit
import org.koin.core.parameter.DefinitionParameters

internal object ServiceModuleOneDefinition : Function2<Scope, DefinitionParameters, ServiceModuleOne> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ServiceModuleOne {
        // Each invoke returns a new ServiceOneImpl, but the Retrofit and NetworkHandler it
        // receives are whatever instances the scope hands back.
        return ServiceModuleOne.ServiceOneImpl(
            retrofit = p1.get(
                clazz = Retrofit::class,
                qualifier = StringQualifier(value = "SERVICE")
            ),
            networkHandler = p1.get(clazz = NetworkHandler::class)
        )
    }
}
