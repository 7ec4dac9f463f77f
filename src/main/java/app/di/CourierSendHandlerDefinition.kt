/*
 * Koin definition that builds a CourierSendHandler, resolving both constructor arguments by their
 * inferred types. The result is typed Any?, and the parameters are ignored.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CourierSendHandlerDefinition : Function2<Scope, DefinitionParameters, Any?> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): Any? = CourierSendHandler(
        scope.get(),
        scope.get()
    )
}
