/*
 * Returns a new ParserService on every invoke, taking nothing from the scope or the parameters.
 */
package app.di

import app.parser.ParserService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ParserServiceFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return ParserService()
    }
}
