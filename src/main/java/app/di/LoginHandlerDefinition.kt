/*
 * Koin definition that builds a LoginHandler from two scope lookups typed by its constructor. It
 * returns Any? and ignores the parameters.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginHandlerDefinition : Function2<Scope, DefinitionParameters, Any?> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any? = LoginHandler(
        scope.get(),
        scope.get()
    )
}
