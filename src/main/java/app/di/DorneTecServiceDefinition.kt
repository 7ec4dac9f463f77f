package app.di

import org.koin.core.scope.Scope
import dornetec.DorneTecService

object DorneTecServiceDefinition : Function2<Scope, zc.a_2, Any> {
    override fun invoke(scope: Scope, parameters: zc.a_2): Any {
        // Scope and parameters are unused, and every invocation constructs a new service.
        return DorneTecService()
    }
}
