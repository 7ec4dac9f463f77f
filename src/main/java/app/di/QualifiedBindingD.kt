package app.di

import app.network.endpoints.QualificationEndPoints
import qualifier.NamedQualifier
import scope.Scope
import app.network.NetworkHandler
import http.Retrofit
import parameters.DefinitionParameters

internal object QualifiedBindingD : Function2<Scope, DefinitionParameters, QualificationEndPoints> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): QualificationEndPoints {
        // Resolves the "SERVICE" Retrofit, not "TOKEN". NetworkHandler comes by type, so the same
        // unqualified binding backs every endpoint module here.
        return QualificationEndPoints.QualificationEndPointsImpl(
            retrofit = p1.get(
                klazz = Retrofit::class,
                qualifier = NamedQualifier("SERVICE")
            ), networkHandler = p1.get(klazz = NetworkHandler::class)
        )
    }
}
