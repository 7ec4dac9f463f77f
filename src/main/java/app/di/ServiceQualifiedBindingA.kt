package app.di

import app.network.endpoints.ServiceModuleOne
import qualifier.NamedQualifier
import scope.Scope
import app.network.NetworkHandler
import http.Retrofit
import parameters.DefinitionParameters

internal object ServiceQualifiedBindingA : Function2<Scope, DefinitionParameters, ServiceModuleOne> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ServiceModuleOne {
        // The "SERVICE" name must match the qualifier on the Retrofit declaration. NetworkHandler
        // is looked up by type alone, with no qualifier.
        return ServiceModuleOne.ServiceOneImpl(
            retrofit = p1.get(
                klazz = Retrofit::class,
                qualifier = NamedQualifier(value = "SERVICE")
            ),
            networkHandler = p1.get(klazz = NetworkHandler::class)
        )
    }
}
