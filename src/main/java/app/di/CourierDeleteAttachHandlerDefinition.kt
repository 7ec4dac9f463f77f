/*
 * Koin definition that builds a CourierDeleteAttachHandler from two scope lookups typed by its
 * constructor. It returns Any? and ignores dialogParameters.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CourierDeleteAttachHandlerDefinition : Function2<Scope, DefinitionParameters, Any?> {

    override fun invoke(
        scope: Scope,
        dialogParameters: DefinitionParameters
    ): Any? = CourierDeleteAttachHandler(
        scope.get(),
        scope.get()
    )
}
