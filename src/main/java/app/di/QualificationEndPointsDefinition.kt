/*
 * Koin definition object that builds QualificationEndPointsImpl from a Retrofit and a
 * NetworkHandler; the definition parameters are not read.
 */
package app.di

import app.network.endpoints.QualificationEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler
import retrofit2.Retrofit
import org.koin.core.parameter.DefinitionParameters

internal object QualificationEndPointsDefinition : Function2<Scope, DefinitionParameters, QualificationEndPoints> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): QualificationEndPoints {
        // The Retrofit comes from the binding qualified "SERVICE", and NetworkHandler comes from
        // the unqualified one. If either binding is missing, Koin throws on first resolution.
        return QualificationEndPoints.QualificationEndPointsImpl(
            retrofit = p1.get(
                clazz = Retrofit::class,
                qualifier = StringQualifier("SERVICE")
            ), networkHandler = p1.get(clazz = NetworkHandler::class)
        )
    }
}
