package app.di

import app.network.endpoints.ServiceModuleThree
import qualifier.NamedQualifier
import scope.Scope
import app.network.NetworkHandler
import http.Retrofit
import parameters.DefinitionParameters

internal object QualifiedBindingC : Function2<Scope, DefinitionParameters, ServiceModuleThree> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ServiceModuleThree {
        // Shares the "SERVICE"-qualified Retrofit with the other service modules, and that name
        // must match its declaration. NetworkHandler is resolved unqualified.
        return ServiceModuleThree.ServiceThreeImpl(
            retrofit = p1.get(
                klazz = Retrofit::class,
                qualifier = NamedQualifier("SERVICE")
            ),
            networkHandler = p1.get(klazz = NetworkHandler::class)
        )
    }
}
