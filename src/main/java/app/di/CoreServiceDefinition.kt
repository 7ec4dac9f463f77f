/*
 * Koin definition object that returns a new CoreService on each invoke; the scope and parameters
 * are not used.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import core.CoreService

internal object CoreServiceDefinition : Function2<Scope, DefinitionParameters, CoreService> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): CoreService {
        return CoreService()
    }
}
