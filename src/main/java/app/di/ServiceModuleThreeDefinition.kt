/*
 * Koin definition object that builds ServiceThreeImpl from the Retrofit qualified "SERVICE" and an
 * unqualified NetworkHandler; the parameters are ignored.
 */
package app.di

import app.network.endpoints.ServiceModuleThree
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler
import retrofit2.Retrofit
import org.koin.core.parameter.DefinitionParameters

internal object ServiceModuleThreeDefinition : Function2<Scope, DefinitionParameters, ServiceModuleThree> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ServiceModuleThree {
        // Each invoke returns a new ServiceThreeImpl, but the Retrofit and NetworkHandler it
        // receives are whatever instances the scope hands back.
        return ServiceModuleThree.ServiceThreeImpl(
            retrofit = p1.get(
                clazz = Retrofit::class,
                qualifier = StringQualifier("SERVICE")
            ),
            networkHandler = p1.get(clazz = NetworkHandler::class)
        )
    }
}
