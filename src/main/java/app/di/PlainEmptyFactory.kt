/*
 * Returns a fresh PlainEmpty for each invoke, with no scope lookups and no use of params.
 */
package app.di

import app.common.PlainEmpty
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PlainEmptyFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return PlainEmpty()
    }
}
