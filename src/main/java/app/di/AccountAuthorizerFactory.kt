package app.di

import app.network.endpoints.CourierDeleteAttachEndPoints
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object AccountAuthorizerFactory: (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // http must resolve from the "SERVICE"-named binding, and Koin throws if it is missing;
        // network is looked up by type only.
        return CourierDeleteAttachEndPoints.Impl(
            http = scope.get(
                qualifier = StringQualifier("SERVICE"),
                parameters = null,
            ),
            network = scope.get(),
        )
    }
}
