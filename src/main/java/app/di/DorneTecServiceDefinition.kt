/*
 * Creates a DorneTecService with its no-argument constructor on each call, taking nothing from the
 * scope or the parameters.
 */
package app.di

import org.koin.core.scope.Scope
import dornetec.DorneTecService
import org.koin.core.parameter.DefinitionParameters

object DorneTecServiceDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        return DorneTecService()
    }
}
