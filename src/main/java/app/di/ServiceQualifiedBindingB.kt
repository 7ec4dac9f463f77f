package app.di

import app.network.endpoints.ServiceModuleTwo
import qualifier.NamedQualifier
import scope.Scope
import app.network.NetworkHandler
import http.Retrofit
import parameters.DefinitionParameters

internal object ServiceQualifiedBindingB : Function2<Scope, DefinitionParameters, ServiceModuleTwo> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ServiceModuleTwo {
        // Uses the Retrofit bound under "SERVICE", the same client the other service modules take.
        // NetworkHandler resolves by type without a qualifier.
        return ServiceModuleTwo.ServiceTwoImpl(
            retrofit = p1.get(
                klazz = Retrofit::class,
                qualifier = NamedQualifier(value = "SERVICE")
            ),
            networkHandler = p1.get(klazz = NetworkHandler::class)
        )
    }
}
