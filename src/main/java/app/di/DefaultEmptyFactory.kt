/*
 * Returns a fresh DefaultEmpty for each invoke. It needs nothing from the scope or the parameters.
 */
package app.di

import app.common.DefaultEmpty
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DefaultEmptyFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return DefaultEmpty()
    }
}
