/*
 * Koin definition object that builds ServiceTwoImpl from the Retrofit qualified "SERVICE" and an
 * unqualified NetworkHandler; the parameters are ignored.
 */
package app.di

import app.network.endpoints.ServiceModuleTwo
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler
import retrofit2.Retrofit
import org.koin.core.parameter.DefinitionParameters

internal object ServiceModuleTwoDefinition : Function2<Scope, DefinitionParameters, ServiceModuleTwo> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ServiceModuleTwo {
        // Each invoke returns a new ServiceTwoImpl, but the Retrofit and NetworkHandler it
        // receives are whatever instances the scope hands back.
        return ServiceModuleTwo.ServiceTwoImpl(
            retrofit = p1.get(
                clazz = Retrofit::class,
                qualifier = StringQualifier(value = "SERVICE")
            ),
            networkHandler = p1.get(clazz = NetworkHandler::class)
        )
    }
}
